/*
 * Turns each positions response message into one PosData record and forwards it with the message
 * text from field 32760. A static flag, shared by all instances, brackets a run of messages. The
 * first message after the flag is set calls GetPositionsStart. A message carrying field 32766
 * calls GetPositionsEnd, sets the flag again and sends no record of its own. The request key from
 * field 32760 is kept on the instance and passed to both bracket calls.
 */
package com.cyvitia.nestq.pages;

import com.cyvitia.nestq.classes.NestClient;
import com.cyvitia.nestq.classes.NestControl;
import com.cyvitia.nestq.classes.PosData;
import com.cyvitia.nestq.resources.SharedResources;
import com.cyvitia.omne.om.OMException;
import com.cyvitia.omne.om.OMField;
import com.cyvitia.omne.om.OMMessage;
import com.cyvitia.omne.om.OMNEVerse;
import com.cyvitia.omne.om.OMNM;
import com.cyvitia.omne.om.OMPage;

import java.text.DecimalFormat;

public class NestQPage4 extends OMPage
{
	private NestClient client;

	/**
	 * Static, so one run state is shared by every instance; it starts true so that the very first
	 * message opens a run.
	 */
	private static boolean positionsStarted = true;

	/**
	 * Kept between calls, so a message without field 32760 reuses the key of an earlier one.
	 */
	private String requestKey ="";
	
	public NestQPage4() throws OMException
	{
		client = NestControl.client;
	}
	
	public void OMrunPage(OMNEVerse omneverse, String s, OMNM nmmessage, OMMessage ommessage, String s1) throws OMException
	{
		try
		{
			PosData position = new PosData();
			String userMsg = "";
			boolean send = true;
			// Amounts keep at least one digit on each side of the point and at most seven
			// decimals: 12 becomes "12.0" and 1.23456789 becomes "1.2345679".
			DecimalFormat df = new DecimalFormat("##0.0######");
			if (nmmessage.OMgetFieldCount(32760) > 0)
				requestKey = new String(nmmessage.OMgetDataItem(32760, 0).OMgetData());

			if(positionsStarted)
			{
				positionsStarted = false;
				send = true;
				// The start call is made before the fields are read, so it reaches the client
				// ahead of this message's record; a first message that also carries 32766 sends
				// start and then end.
				client.GetPositionsStart(NestControl.currentClientData, requestKey);
			}

			for (OMField omfield = nmmessage.OMgetFirstField(); omfield != null; omfield = nmmessage .OMgetNextField())
			{
				int fieldid = omfield.OMgetFieldId();
				String mData = omfield.OMgetData().OMgetDataString();
					
				switch (fieldid)
				{
			        case 10100:
			        	position.sSymbol = mData;
			        	break;
			        case 32760:
			        	userMsg = mData;
			        	break;
					case 32766:
			        	positionsStarted = true;
						send = false;
						client.GetPositionsEnd(NestControl.currentClientData, requestKey);
						break;
			        case 54001:
			        	position.sAccId = mData;
			        	break;
			        case 54041:
			        	// Quantities are parsed as doubles and cut toward zero, so "12.9" gives 12
			        	// and "-3.5" gives -3; text that is not a number throws and ends the
			        	// message in the catch below.
			        	position.iFillBuyQty = (int)Double.parseDouble(mData);
			        	break;
			        case 54042:
			        	position.iFillSellQty = (int)Double.parseDouble(mData);
			        	break;
			        case 54043:
			        	position.sFillBuyAmount = df.format(Double.parseDouble(mData));
			        	break;
			        case 54044:
			        	position.sFillSellAmount = df.format(Double.parseDouble(mData));
			        	break;
			        case 63001:
			        	position.sExchSeg = mData;
			        	break;
			        case 63100:
			        	position.sTrdSymbol = mData;
			        	break;
			        case 64030:
			        	position.sProduct = mData;
			        	break;
			        case 64770:
			        	position.iFillBuy_CF_Qty = (int)Double.parseDouble(mData);
			        	break;
			        case 64771:
			        	position.iFillSell_CF_Qty = (int)Double.parseDouble(mData);
			        	break;
			        case 64772:
			        	position.sFillBuy_CF_Amount = df.format(Double.parseDouble(mData));
			        	break;
			        case 64773:
			        	position.sFillSell_CF_Amount = df.format(Double.parseDouble(mData));
			        	break;
				}
			}
			if(send){
				NestControl.client.GetPositions(NestControl.currentClientData, position, userMsg);
			}
		}
		catch (Exception e)
		{
			// A field that fails to parse ends this message here, and nothing is forwarded. If
			// GetPositionsStart was already sent, the flag stays cleared until a 32766 arrives; a
			// failure in the message that carries it still sets it.
			if (nmmessage.OMgetFieldCount(32766) > 0)
				positionsStarted = true;
			SharedResources.WriteToLog("couldn't read get positions response\n" + e.toString());
			e.printStackTrace();
		}
	}

}
