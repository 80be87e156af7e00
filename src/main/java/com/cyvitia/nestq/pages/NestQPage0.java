package com.cyvitia.nestq.pages;

import com.cyvitia.nestq.classes.FillReport;
import com.cyvitia.nestq.classes.NestClient;
import com.cyvitia.nestq.classes.NestControl;
import com.cyvitia.nestq.constants.NestQConstants;
import com.cyvitia.nestq.resources.SharedResources;
import com.cyvitia.omne.om.OMException;
import com.cyvitia.omne.om.OMField;
import com.cyvitia.omne.om.OMMessage;
import com.cyvitia.omne.om.OMNEVerse;
import com.cyvitia.omne.om.OMNM;
import com.cyvitia.omne.om.OMPage;

/**
 * Streams fill reports as trade history: TradeHistoryStart once, then one TradeHistory row per
 * message, then TradeHistoryEnd on tag 32766.
 */
public class NestQPage0 extends OMPage
{
	private FillReport fillReport;

	/**
	 * Static, so it is shared by every instance. It is true when the next message opens a new
	 * stream.
	 */
	private static boolean firstRequest = true;
	
	/**
	 * Static and only set by tag 32760. A message without that tag reuses the previous message's
	 * text.
	 */
	private static String userMsg = "";
	
	private String requestMsg = "";
	
   private NestClient	nestClient = null ;	//nest TCP client object.


	/**
	 * Constructor of the class; picks up the shared NEST client
	 * @throws OMException 
	 */
	public NestQPage0() throws OMException
	{
		 super();
		 
		 nestClient =  NestControl.client;
	}

	/**
	 * This method is invoked on reception of every OMM mapped to the Page
	 * This method collects the fill report fields of the OMM and forwards them to the NEST client.
	 * @throws OMException 
	 */
	public void OMrunPage(OMNEVerse omnev, String desk, OMNM omnm, OMMessage omm, String mode) throws OMException
	{
		try
		{
			String value = "";
			
			fillReport = new FillReport();
			
			
			boolean bSend = true;
			// Read before the field loop because it is passed to the start and end calls. A message
			// without tag 32760 leaves it as it was.
			if (omnm.OMgetFieldCount(32760) > 0)
				requestMsg = new String (omnm.OMgetDataItem(32760,0).OMgetData());

			// The first message after startup or after an end sends TradeHistoryStart before its
			// own row.
			if (firstRequest)
			{
				firstRequest = false;
				bSend = true;
				nestClient.TradeHistoryStart(NestControl.currentClientData, requestMsg); 
			}

			// Every value is stored as the raw string; nothing is parsed here, even for numeric
			// fields.
			OMField tempField = omnm.OMgetFirstField();
			while (tempField != null)
			{
				int tagId = tempField.OMgetFieldId();
				value = tempField.OMgetData().OMgetDataString();
			
				switch (tagId)
				{
					case 10076:
						fillReport.iFillShare = value;
						break;

					case 10100:
						fillReport.sSymbol = value;
						break;

					case 10309:
						fillReport.sFillTime = value;
						break;

					case 10310:
						fillReport.sFillDate = value;
						break;

					case 10311:
						fillReport.sFillId = value;
						break;

					case 20001:
						fillReport.sReportType = value;
						break;

					case 10303:
						fillReport.sStatus = value;
						break;

					case 10308:		
						fillReport.lFillSize = value;
						break;

					case 10307:		
						fillReport.dFillPrice = value;
						break;

					case 12003:		
						fillReport.sTransType = value;
						break;

					case 12004:		
						fillReport.iQtyToFill = value;
						break;

					case 12008:		
						fillReport.sPriceType = value;
						break;

					case 12005:		
						fillReport.sOrderDuartion = value;
						break;

					case 64001:		
						fillReport.sNestOrdNum = value;
						break;

					case 54158:		
						fillReport.sGuiOrdId = value;
						break;

					case NestQConstants.MNM_USER:
						fillReport.sUserId = value;
						break;

					case 54001:		
						fillReport.sAccountId = value; 
							break;

					case 54056:		
						fillReport.sCustomerFirm = value;
						break;

					case 64056:		
						fillReport.sBroker = value;
						break;

					case 64053:		
						fillReport.sBranchId = value;
						break;

					case 64030:		
						fillReport.sProduct = value;
						break;

					case 64016:		
						fillReport.sStrategyCode = value;
						break;

					case 54025:		
						fillReport.sExchTime = value;
						break;

					case 63100:		
						fillReport.sTrdSymbol = value;
						break;

					case 63001:		
						fillReport.sExchSeg = value;
						break;

					case 63070:		
						fillReport.sWarehouseLoc = value;
						break;

					case 49238:		
						fillReport.sExchOrdId = value;
						break;

					case 64002:		
						fillReport.sReqId = value;
						break;
						
					case 64650:
						fillReport.shFillLeg = value;
						break;

					case 32760:		
						userMsg = value;
						break;

					case 64005:		
						fillReport.sGuiOrgOrdId= value;
						break;
						

					// The end marker re-arms firstRequest for the next stream and suppresses this
					// message's own row.
					case 32766:		
						firstRequest = true;
						bSend = false;
		 				nestClient.TradeHistoryEnd(NestControl.currentClientData,requestMsg);
						break;

		
				}
				tempField= omnm.OMgetNextField();
			}
			// Sent after the loop, so the report holds every field whatever order the tags arrive
			// in.
			if(bSend)
			{
				nestClient.TradeHistory(NestControl.currentClientData,fillReport,userMsg);  
			}
		}
		catch(Exception e)
		{
			// A failure in the message that carries tag 32766 still ends the stream.
			if (omnm.OMgetFieldCount(32766) > 0)
				firstRequest = true;
			SharedResources.WriteToLog("Couldn't read trade history response" + '\n' + e.toString());
		}
	}

}//end of NestQPage0
