/*
 * Turns each symbol message into one SymbolData and forwards it when both its symbol and trading
 * symbol have text. The start call is sent after the field loop on the first message of a run, so
 * the exchange segment read from that message can go with it. Tag 32766 sends the end call and
 * resets the static firstRequest. Numeric tags are parsed, so a malformed number drops the rest of
 * that message and is only logged.
 */
package com.cyvitia.nestq.pages;

import com.cyvitia.nestq.classes.NestClient;
import com.cyvitia.nestq.classes.NestControl;
import com.cyvitia.nestq.classes.SymbolData;
import com.cyvitia.nestq.resources.SharedResources;
import com.cyvitia.omne.om.OMException;
import com.cyvitia.omne.om.OMField;
import com.cyvitia.omne.om.OMMessage;
import com.cyvitia.omne.om.OMNEVerse;
import com.cyvitia.omne.om.OMNM;
import com.cyvitia.omne.om.OMPage;

public class NestQPage3 extends OMPage
{
	/**
	 * Static, so every instance of this page shares the run state.
	 */
	private static boolean firstRequest = true;
	private NestClient nestClient = null ;	//nest TCP client object.
	private String requestMsg = "";
	private String requestKey = "";
	public NestQPage3()throws OMException
	{
		nestClient =  NestControl.client;
	}
	public void OMrunPage(OMNEVerse omnev, String desk, OMNM omnm, OMMessage omm, String mode)throws OMException
	{
		try
		{
			SymbolData sData = new SymbolData();
			String value = "";
			boolean bSend = true;
			// Tags 63001 and 32760 both overwrite this later, so the last of them in field order
			// becomes the key. A message without tag 32760 starts from the key it had.
			if (omnm.OMgetFieldCount(32760) > 0)
				requestKey = new String (omnm.OMgetDataItem(32760,0).OMgetData());
			OMField	field	= omnm.OMgetFirstField();
			while(field!=null)
			{
				int intid = field.OMgetFieldId( );
				value = field.OMgetData().OMgetDataString();
				switch(intid)
				{
					case 10100:
						sData.sSymbol= value;											
						break;
					case 3:
						sData.sSymbolName= value;											
						break;
					case 49033:
						sData.sDesc= value;											
						break;							
					case 10106:
						sData.sInstType= value;											
						break;							
					case 63001:
						sData.sExchSeg= value;	
						requestKey=value;											
						break;		
					case 63100:
						sData.sTrdSymbol= value;											
						break;							
					case 63006:
						sData.sOptionType= value;											
						break;
					case 63056:
						sData.sMarketSector= value;											
						break;
					case 46002:
						// Long.parseLong throws NumberFormatException on empty or decimal text
						// such as "12.5", and fields after it in this message are then skipped.
						sData.lExpiryDate= Long.parseLong(value);											
						break;							
					case 66:
						sData.dStrikePrice= Double.parseDouble(value);											
						break;
					case 63005:
						sData.lTickSize= Long.parseLong(value);											
						break;
					case 55:
						sData.lLotSize= Long.parseLong(value);	
						break;							
					case 63176:
						sData.lMultiplier = Long.parseLong(value);											
						break;
					case 63050:
						sData.lPrecision= Long.parseLong(value);											
						break;
					case 32760:
						sData.sUserMsg= value;	
						requestKey = value;
						break;
					case 32766:
						bSend = false;
						firstRequest = true;
						// Only a 63001 field that came before this marker in the message is
						// reflected in sExchSeg here.
						nestClient.GetAllSymbolsEnd(NestControl.currentClientData, sData.sExchSeg, requestKey);
						break;
				}
				field	= omnm.OMgetNextField();
			}
			// If the first message of a run also ends it, bSend is false and no start is sent.
			// Example: a first message with 63001 and symbol fields but no 32766 sends start, then
			// the symbol.
			if(firstRequest && bSend)
			{
				bSend = false;
				firstRequest = false;
				if (omnm.OMgetFieldCount(32760) > 0)
					requestMsg = new String (omnm.OMgetDataItem(32760,0).OMgetData());
				// The start uses the raw tag 32760 text, while symbol and end calls use
				// requestKey, which a later 63001 may have replaced.
				nestClient.GetAllSymbolsStart(NestControl.currentClientData, sData.sExchSeg, requestMsg);			
			}
			// A message carrying only the end marker, or partial symbol fields, forwards no
			// record.
			if(sData.sTrdSymbol.length() != 0 && sData.sTrdSymbol != null && sData.sSymbol.length() != 0 && sData.sSymbol != null)
			{
				nestClient.GetAllSymbols(NestControl.currentClientData, sData, requestKey);
			}
		}		
		catch(Exception exp)
		{
			// A failure in the message that carries tag 32766 still ends the list.
			if (omnm.OMgetFieldCount(32766) > 0)
				firstRequest = true;
			SharedResources.WriteToLog("Couldn't read get symbols response" + '\n' + exp.toString());
		}		
	}
}
