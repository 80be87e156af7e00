/*
 * Turns each order history response message into one OrderHistory record and forwards it to the
 * client with the last user message seen. A static flag, shared by all instances, brackets a
 * series of messages. The first message after the flag is set calls OrderHistoryStart. A message
 * carrying field 32766 calls OrderHistoryEnd and sets the flag again. Each field id is copied,
 * parsed or formatted into the matching part of the record. The number of legs is derived from the
 * order type. A record is forwarded only when it has both a status and a Nest order number.
 */
package com.cyvitia.nestq.pages;

import com.cyvitia.nestq.classes.NestClient;
import com.cyvitia.nestq.classes.NestControl;
import com.cyvitia.nestq.classes.OrderHistory;
import com.cyvitia.nestq.constants.NestQConstants;
import com.cyvitia.nestq.resources.SharedResources;
import com.cyvitia.nestq.util.NumberFunctions;
import com.cyvitia.nestq.util.TimeFunctions;
import com.cyvitia.omne.om.OMException;
import com.cyvitia.omne.om.OMField;
import com.cyvitia.omne.om.OMMessage;
import com.cyvitia.omne.om.OMNEVerse;
import com.cyvitia.omne.om.OMNM;
import com.cyvitia.omne.om.OMPage;

public class NestQPage8 extends OMPage
{
	private NestClient client;
	/**
	 * Static, so every instance shares one series state; true means the next message opens a new
	 * series.
	 */
	private static boolean firstRun = true;
	/**
	 * Replaced by a new object on every call, so no field value carries over from one message's
	 * record to the next.
	 */
	private OrderHistory history;
	/**
	 * Static and never cleared, so a record whose message lacks field 32760 is sent with the text
	 * from an earlier message, even one read by another instance.
	 */
	private static String User_Msg = "";
	private String requestKey ="";
	
	public NestQPage8() throws OMException
	{
		client = NestControl.client;
	}
	
	public void OMrunPage(OMNEVerse omneverse, String s, OMNM nmmessage, OMMessage ommessage, String s1) throws OMException
	{
		try
		{
			history = new OrderHistory();
			// Reset to one leg for each message and raised only by a recognised multi-leg order
			// type in field 12008.
			int numberOfLegs = 1;
			boolean sendResponse = true;
			boolean last = false;
			// requestKey and User_Msg both come from field 32760. It is read before the loop so
			// that OrderHistoryStart can use it, and a message without it leaves requestKey as it was.
			if (nmmessage.OMgetFieldCount(32760) > 0)
				requestKey = new String(nmmessage.OMgetDataItem(32760, 0).OMgetData());
			// The start call is made before any field is read, so it precedes this message's
			// record; a first message that also carries 32766 sends start and then end.
			if(firstRun && sendResponse)
			{
				firstRun = false;
				sendResponse = false;
				client.OrderHistoryStart(NestControl.currentClientData, requestKey);
			}
			for(OMField omfield = nmmessage.OMgetFirstField(); omfield != null; omfield = nmmessage.OMgetNextField())
			{
				int fieldId = omfield.OMgetFieldId();
				String mData = omfield.OMgetData().OMgetDataString();
				switch(fieldId)
				{
					case 10076:
						history.oOrderUpdate.lFilledShares = NumberFunctions.toLong(mData, history.oOrderUpdate.lFilledShares);
						break;
					// Both 10100 and 10311 write sFillId, so whichever of the two comes later in
					// the message wins.
					case 10100:
						history.sFillId = mData;
						break;
					case 10303:
						history.oOrderUpdate.sStatus = mData;
						break;
					case 10304:
						history.oOrderUpdate.lUnfilledSize = NumberFunctions.toLong(mData, history.oOrderUpdate.lUnfilledSize);
						break;
					case 10306:
						history.oOrderUpdate.oOrderParams.dPrice=NumberFunctions.toDouble(mData, history.oOrderUpdate.oOrderParams.dPrice);
						break;
					case 10309:
						history.sFillTime = mData;
						break;
					case 10311:
						history.sFillId = mData;
						break;
					case 10322:
						history.oOrderUpdate.dAvgPrice=NumberFunctions.toDouble(mData, history.oOrderUpdate.dAvgPrice);
						break;
					case 12003:
						history.oOrderUpdate.oOrderParams.sTransType = mData;
						break;
					case 12004:
						// This quantity has its own guard, and every other number is read through
						// NumberFunctions: bad text is logged and the rest of the message is still
						// read.
						try
						{
							history.oOrderUpdate.oOrderParams.lQuantity = Long.parseLong(mData);
						}
						catch (Exception ex)
						{	
							SharedResources.WriteToLog("Couldn't read lQuantity\n" + ex.toString());
						}
						break;
					case 12005:
						history.oOrderUpdate.oOrderParams.sOrdDuration = mData;
						break;
					case 12008:
						// SP or TWO_L gives 2 legs and THREE_L gives 3; null or any other type
						// keeps the current count, and shLeg is written in every case, including
						// null.
						if(mData != null )
						{
							if ( mData.equals(NestQConstants.ORDER_TYPE_SP) || mData.equals(NestQConstants.ORDER_TYPE_TWO_L) )
							{
								numberOfLegs = 2;
							}
							else if ( mData.equals(NestQConstants.ORDER_TYPE_THREE_L) )
							{
								numberOfLegs = 3;
							}
						}
						history.oMultiLegUpdate.shLeg = (short) numberOfLegs;
						history.oOrderUpdate.oOrderParams.sOrderType = mData;
						break;
					case 20001:
						history.sReport = mData;
						break;
					case 20008:
						history.oOrderUpdate.sText = mData;
						break;
					case NestQConstants.MNM_USER:
						history.oOrderUpdate.oOrderParams.sUserId = mData;
						break;
					case 32760:
						// Unlike requestKey, which is built from the field's raw bytes, this text
						// is taken through OMgetDataString.
						User_Msg = mData;
						break;
					case 32766:
						firstRun = true;
						sendResponse = false;
						// The end call is made while fields are still being read; this message's
						// record is still forwarded after the loop if it passes the check there,
						// so it reaches the client after OrderHistoryEnd.
						client.OrderHistoryEnd(NestControl.currentClientData, requestKey);
						break;
					case 49238:
						history.oOrderUpdate.sExchOrdId = mData;
						break;
					case 49247:
						history.oOrderUpdate.oOrderParams.dTriggerPrice = NumberFunctions.toDouble(mData, history.oOrderUpdate.oOrderParams.dTriggerPrice);
						break;
					case 49248:
						history.oOrderUpdate.oOrderParams.sValidDate = mData;
						break;
					case 49280:
						history.sModifiedInfo = mData;
						break;
					case 49281:
						history.sCancelledInfo = mData;
						break;
					case 50100:
						// The raw value of this field is replaced by the output of
						// TimeFunctions.formatEpochSeconds before it is stored as the update time.
						mData = TimeFunctions.formatEpochSeconds(mData);
						history.oOrderUpdate.sNestUpdateTime = mData;
						break;
					case 54001:
						history.oOrderUpdate.oOrderParams.sAccountId = mData;
						break;
					case 54025:
						history.oOrderUpdate.sExchTime = mData;
						break;
					case 54056:
						history.oOrderUpdate.oOrderParams.sCustomerFirm = mData;
						break;
					case 54158:
						history.oOrderUpdate.oOrderParams.sGuiOrdId = mData;
						break;
					case 54289:
						history.oOrderUpdate.oOrderParams.lDiscQuantity = NumberFunctions.toLong(mData, history.oOrderUpdate.oOrderParams.lDiscQuantity);
						break;
					case 63001:
						history.oOrderUpdate.oOrderParams.sExchSeg = mData;
						break;
					case 63070:
						history.oOrderUpdate.oOrderParams.sWarehouseLoc = mData;
						break;
					case 63100:
						history.oOrderUpdate.oOrderParams.sTrdSymbol = mData;
						break;
					case 64001:
						history.oOrderUpdate.sNestOrdNum = mData;
						break;
					case 64002:
						history.oOrderUpdate.sReqId = mData;
						break;
					case 64005:
						history.oOrderUpdate.oOrderParams.sGuiOrgOrdId = mData;
						break;
					case 64016:
						history.oOrderUpdate.oOrderParams.sStrategyCode = mData;
						break;
					case 64030:
						history.oOrderUpdate.oOrderParams.sProduct = mData;
						break;
					case 64501:
						// The leg 2 and leg 3 quantities and prices are stored on the history
						// record itself, while their other values go into oMultiLegUpdate.
						history.lQuantity_Leg2 = NumberFunctions.toLong(mData, history.lQuantity_Leg2);						
						break;
					case 64502:
						history.oMultiLegUpdate.oMultiLegParams.lDiscQuantity_Leg2 = NumberFunctions.toLong(mData, history.oMultiLegUpdate.oMultiLegParams.lDiscQuantity_Leg2);
						break;
					case 64503:
						history.oMultiLegUpdate.oMultiLegParams.sTrdSymbol_Leg2 = mData;
						break;
					case 64504:
						history.oMultiLegUpdate.oMultiLegParams.sTransType_Leg2 = mData;
						break;
					case 64505:
						//leg 2 price
						history.dPrice_Leg2 = NumberFunctions.toDouble(mData, history.dPrice_Leg2);
						break;
					case 64513:
						history.oMultiLegUpdate.lUnfilledSize_Leg2 = NumberFunctions.toLong(mData, history.oMultiLegUpdate.lUnfilledSize_Leg2);
						break;
					case 64520:
						history.oMultiLegUpdate.lFilledShares_Leg2 = NumberFunctions.toLong(mData, history.oMultiLegUpdate.lFilledShares_Leg2);
						break;
					case 64521:
						history.oMultiLegUpdate.dAvgPrice_Leg2=NumberFunctions.toDouble(mData, history.oMultiLegUpdate.dAvgPrice_Leg2);
						break;
					case 64526:
						history.lQuantity_Leg3 = NumberFunctions.toLong(mData, history.lQuantity_Leg3);
						break;
					case 64527:
						history.oMultiLegUpdate.oMultiLegParams.lDiscQuantity_Leg3 = NumberFunctions.toLong(mData, history.oMultiLegUpdate.oMultiLegParams.lDiscQuantity_Leg3);
						break;
					case 64528:
						history.oMultiLegUpdate.oMultiLegParams.sTrdSymbol_Leg3 = mData;
						break;
					case 64529:
						history.oMultiLegUpdate.oMultiLegParams.sTransType_Leg3 = mData;
						break;
					case 64530:
						//leg 3 price
						history.dPrice_Leg3=NumberFunctions.toDouble(mData, history.dPrice_Leg3);
						break;
					case 64538:
						history.oMultiLegUpdate.lUnfilledSize_Leg3 = NumberFunctions.toLong(mData, history.oMultiLegUpdate.lUnfilledSize_Leg3);
						break;
					case 64544:
						history.oMultiLegUpdate.lFilledShares_Leg3 = NumberFunctions.toLong(mData, history.oMultiLegUpdate.lFilledShares_Leg3);
						break;
					case 64545:
						history.oMultiLegUpdate.dAvgPrice_Leg3=NumberFunctions.toDouble(mData, history.oMultiLegUpdate.dAvgPrice_Leg3);
						break;
					case 64655:
						history.oOrderUpdate.sOrdStatus = mData;
						break;
					case 64750:
						history.oOrderUpdate.sExchOrdUpdateTime = mData;
						break;
				}
			}
			// Both the status and the Nest order number must be non-null and non-empty; a message
			// that carries only the 32766 end marker fails this check, so it sends no record.
			if( history.oOrderUpdate.sStatus != null && history.oOrderUpdate.sStatus.length() != 0 
					&& history.oOrderUpdate.sNestOrdNum != null && history.oOrderUpdate.sNestOrdNum.length() != 0 )
			{	
				client.OrderHistory(NestControl.currentClientData, history, User_Msg);
			}	
			
		}
		catch (Exception e)
		{
			// Any other failure drops the record. If OrderHistoryStart already went out, firstRun
			// stays false until a 32766 arrives; a failure in the message that carries it still
			// sets it.
			if (nmmessage.OMgetFieldCount(32766) > 0)
				firstRun = true;
			// The log line carries only the exception text; the stack trace below goes to standard
			// error.
			SharedResources.WriteToLog("Couldn't read order history response\n" + e.toString());
			e.printStackTrace();
		}
	}

}
