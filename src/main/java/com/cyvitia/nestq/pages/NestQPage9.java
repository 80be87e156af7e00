/*
 * Handles order-update response messages. It walks each message's fields once, copying them into a
 * fresh OrderUpdate and MultiLegUpdate. The request command in field 32767 is then compared with
 * command names read from a properties file, and that decides whether the parsed update goes to
 * NestClient.OrderUpdate or NestClient.MultiLegOrderUpdate. The constructor loads the properties
 * and takes the shared client from NestControl, so both are set before any message is handled. An
 * update is forwarded only when its status field 10303 is non-empty.
 */
package com.cyvitia.nestq.pages;

import com.cyvitia.nestq.classes.MultiLegUpdate;
import com.cyvitia.nestq.classes.NestClient;
import com.cyvitia.nestq.classes.NestControl;
import com.cyvitia.nestq.classes.OrderUpdate;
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

import java.io.FileInputStream;
import java.util.Properties;

public class NestQPage9 extends OMPage {

	/** The properties. */
	private Properties properties = null;
	/**
	 * Receives every forwarded update. It is taken from NestControl.client when the page is built,
	 * not looked up again for each message.
	 */
	NestClient nestClient;
	public NestQPage9() throws OMException {
		
		try {
			// The file path comes from a JVM system property. If it is unset, the stream
			// constructor throws, and the catch below logs the error instead of failing
			// construction.
			String myPropFileName = System.getProperty("req_property.file.path");
			FileInputStream p_propInStream = new FileInputStream(myPropFileName);
			properties = new Properties();
			try {
				properties.load(p_propInStream);
			} finally {
				// Closing in finally releases the file handle even when load throws. That
				// exception then reaches the outer catch.
				p_propInStream.close();
			}
			
			nestClient=NestControl.client;
			
		} //end try block
		catch (Exception e) {
			e.printStackTrace();
			SharedResources.WriteToLog("nest properties files could not be loaded");
		}		//end catch block
	}
	/**
	 * Called once per message. Both update objects are created anew on each call, so no field
	 * values carry over from earlier messages. Only properties and nestClient are shared across
	 * calls.
	 */
	public void OMrunPage (OMNEVerse p_verseId,
							String   p_subverseName,
							OMNM  p_message,
							OMMessage  p_dataHdr,
							String   p_options)
							throws OMException {

		try {
			// Starts empty, so a message without field 32767 matches none of the routing branches
			// below and nothing is forwarded.
			String command = "";

			OrderUpdate oOrderUpdate = new OrderUpdate();
			MultiLegUpdate multiLegUpdate = new MultiLegUpdate();
			
			// Fields are read in message order. If an id repeats, the later value overwrites the
			// earlier one.
			OMField l_field =  p_message.OMgetFirstField();
			while (l_field != null) {
				int    fid  = l_field.OMgetFieldId();
				String data = l_field.OMgetData().OMgetDataString();
				// Logs one line per field, before the field id is checked, so fields that are
				// ignored are logged too.
				SharedResources.WriteToLog("Order Update  response in NestQPage9-------------------------->"+data);

				switch (fid) {
// ****************************************** Order Parameters *****************************************************			
					case 10303: // order status
						oOrderUpdate.sStatus    = data;
						break;			
					case 10322: // average price
						// A numeric field that fails to parse is logged and keeps what it held,
						// and the remaining fields are still read.
						oOrderUpdate.dAvgPrice   = NumberFunctions.toDouble(data, oOrderUpdate.dAvgPrice);
						break;
					case 54025: // exchange time
						oOrderUpdate.sExchTime   = data;
						break;
					case 54001: // user id
						// The same user id value fills both the account id in the order parameters
						// and the update's user id.
						oOrderUpdate.oOrderParams.sAccountId  = data;
						oOrderUpdate.sUserId = data;
						break;
					case 64001: // nest order no
						oOrderUpdate.sNestOrdNum    = data;
						break;
					case 49238: // exchange order no
						oOrderUpdate.sExchOrdId  = data;
						break;
					case 10076: // Filled shares
						oOrderUpdate.lFilledShares  = NumberFunctions.toLong(data, oOrderUpdate.lFilledShares);
						break;
					case 10306: // price
						oOrderUpdate.oOrderParams.dPrice   = NumberFunctions.toDouble(data, oOrderUpdate.oOrderParams.dPrice);
						break;
					case 12004: // Quantity
						// Quantity is parsed under its own catch. A bad value is logged,
						// lQuantity keeps whatever it held, and the remaining fields are still
						// read.
						try {
							oOrderUpdate.oOrderParams.lQuantity   = Long.parseLong(data);
						} catch (Exception ex) {
							SharedResources.WriteToLog("Couldn't read lQuantity\n" + ex.toString());
						}
						break;
					case 10304: // Unfilled size
						oOrderUpdate.lUnfilledSize  = NumberFunctions.toLong(data, oOrderUpdate.lUnfilledSize);
						break;
					case 54056: // Customer or firm
						oOrderUpdate.oOrderParams.sCustomerFirm  = data;
						break;
					case 20008: // text
						oOrderUpdate.sText  = data;
						break;
					case 64030: // product
						oOrderUpdate.oOrderParams.sProduct  = data;
						break;
					case 64016: // strategy code
						oOrderUpdate.oOrderParams.sStrategyCode  = data;
						break;
					case 49247: // trigger price
						oOrderUpdate.oOrderParams.dTriggerPrice = NumberFunctions.toDouble(data, oOrderUpdate.oOrderParams.dTriggerPrice);
						break;
					case 32766: // read but not stored
						if(data != null && (data.length() > 0)) {
						}	
						break;
					case 64002: // nest order request id
						oOrderUpdate.sReqId  = data;
						break;
					case 64750: // exchange order update time
						oOrderUpdate.sExchOrdUpdateTime = data;
						break;
					case (49248): // valid date
						oOrderUpdate.oOrderParams.sValidDate = data;
						break;
					case (63100): // symbol
						oOrderUpdate.oOrderParams.sTrdSymbol = data;
						break;
					case (63001): // exch_seg
						oOrderUpdate.oOrderParams.sExchSeg = data;
						break;
					case (54289): // disclosed quantity
						oOrderUpdate.oOrderParams.lDiscQuantity = NumberFunctions.toLong(data, oOrderUpdate.oOrderParams.lDiscQuantity);
						break;
					case (12003): // transaction type
						oOrderUpdate.oOrderParams.sTransType  = data;
						break;
					case (12008): // order_type
						// Works out the leg count from the order type. ORDER_TYPE_SP or
						// ORDER_TYPE_TWO_L gives 2, ORDER_TYPE_THREE_L gives 3, and any other
						// value or null keeps 1. The count is used below to route modify and
						// cancel responses.
						short nLegs = 1;
						if(data != null) {
							if(data.equals(NestQConstants.ORDER_TYPE_SP) || data.equals(NestQConstants.ORDER_TYPE_TWO_L)) {
								nLegs = 2;
							}
							else if(data.equals(NestQConstants.ORDER_TYPE_THREE_L)){
								nLegs = 3;
							}
						}
						multiLegUpdate.shLeg = nLegs;
						// The raw order type is kept unchanged alongside the leg count taken from
						// it.
						oOrderUpdate.oOrderParams.sOrderType  = data;
						break;
					case (54158): // gui_ord_id
						oOrderUpdate.oOrderParams.sGuiOrdId     = data;
						break;
					case (64005): // gui_org_ord_id
						oOrderUpdate.oOrderParams.sGuiOrgOrdId  = data;
						break;
					case (12005): // order duration
						oOrderUpdate.oOrderParams.sOrdDuration = data;
						break;
// ****************************************** Other Fields *****************************************************		
					case (50100): // epoch time
						// The stored update time is the result of TimeFunctions.formatEpochSeconds, not
						// the raw field text.
						data = TimeFunctions.formatEpochSeconds(data);
						oOrderUpdate.sNestUpdateTime = data; 
						break;
					
					// Only stored here. It is compared against the properties after every field
					// has been read, so its position in the message does not matter.
					case (32767): // request command
						command = data;
						break;
		// ******************************* Multi leg update *********************************************************
					case (64501): // Leg2 quantity
						// Leg 2 and leg 3 values go only into multiLegUpdate. On the single-order
						// route they are parsed but never forwarded.
						multiLegUpdate.oMultiLegParams.lQuantity_Leg2 = NumberFunctions.toLong(data, multiLegUpdate.oMultiLegParams.lQuantity_Leg2);
						break;
					case (64502): // Leg2 disclosed qty
						multiLegUpdate.oMultiLegParams.lDiscQuantity_Leg2 = NumberFunctions.toLong(data, multiLegUpdate.oMultiLegParams.lDiscQuantity_Leg2);
						break;
					case (64503): // Leg2 trdsymbol
						multiLegUpdate.oMultiLegParams.sTrdSymbol_Leg2 = data;
						break;
					case (64504): // Leg2 transaction_type
						multiLegUpdate.oMultiLegParams.sTransType_Leg2 = data;
						break;
					case (64505): // Leg2 price
						multiLegUpdate.oMultiLegParams.dPrice_Leg2 = NumberFunctions.toDouble(data, multiLegUpdate.oMultiLegParams.dPrice_Leg2);
						break;
					case (64513): // Leg2 unfilled shares
						multiLegUpdate.lUnfilledSize_Leg2 = NumberFunctions.toLong(data, multiLegUpdate.lUnfilledSize_Leg2);
						break;
					case (64526): // Leg3 quantity
						multiLegUpdate.oMultiLegParams.lQuantity_Leg3 = NumberFunctions.toLong(data, multiLegUpdate.oMultiLegParams.lQuantity_Leg3);
						break;
					case (64527): // Leg3 disclosed qty
						multiLegUpdate.oMultiLegParams.lDiscQuantity_Leg3 = NumberFunctions.toLong(data, multiLegUpdate.oMultiLegParams.lDiscQuantity_Leg3);
						break;
					case (64528): // Leg3 trdsymbol
						multiLegUpdate.oMultiLegParams.sTrdSymbol_Leg3 = data;
						break;
					case (64529): // Leg3 transaction_type
						multiLegUpdate.oMultiLegParams.sTransType_Leg3 = data;
						break;
					case (64530): // Leg3 price
						multiLegUpdate.oMultiLegParams.dPrice_Leg3 = NumberFunctions.toDouble(data, multiLegUpdate.oMultiLegParams.dPrice_Leg3);
						break;
					case (64538): // Leg3 unfilled shares
						multiLegUpdate.lUnfilledSize_Leg3 = NumberFunctions.toLong(data, multiLegUpdate.lUnfilledSize_Leg3);
						break;
					case (64520): // Leg2 filled quantity
						multiLegUpdate.lFilledShares_Leg2 = NumberFunctions.toLong(data, multiLegUpdate.lFilledShares_Leg2);
						break;
					case (64544): // Leg3 filled quantity
						multiLegUpdate.lFilledShares_Leg3 = NumberFunctions.toLong(data, multiLegUpdate.lFilledShares_Leg3);
						break;
					case (64521): // Leg2 average price
						multiLegUpdate.dAvgPrice_Leg2 = NumberFunctions.toDouble(data, multiLegUpdate.dAvgPrice_Leg2);
						break;	
					case (64545): // Leg3 average price
						multiLegUpdate.dAvgPrice_Leg3 = NumberFunctions.toDouble(data, multiLegUpdate.dAvgPrice_Leg3);
						break;	
						
	// ********************************************************** Modify, cancel update **************************************************************		
					case (64655): // order status
						// Kept apart from sStatus. Only sStatus, from field 10303, controls
						// whether an update is forwarded.
						oOrderUpdate.sOrdStatus = data;
						break;
					case (49280): // mmodified info
						oOrderUpdate.sModifiedInfo  = data;
						break;
					case (49281): // cancelled info
						oOrderUpdate.sCancelledInfo  = data;
						break;
						
					default:
						break;
				}
				l_field = p_message.OMgetNextField();
			}
		
			// Property values are read again for every message, and the branches are tried in
			// order. If two keys held the same command, the earlier branch would win. getProperty
			// returns null for a missing key, and equals then gives false.
			if(command.equals(properties.getProperty("om_put_order"))){
				SharedResources.WriteToLog("single order response received");
				// An update without a status is dropped after the log line.
				if(oOrderUpdate.sStatus != null && oOrderUpdate.sStatus.length()!=0) {
					nestClient.OrderUpdate(oOrderUpdate);
				}
			}
			else if(command.equals(properties.getProperty("om_put_2l_order"))||command.equals(properties.getProperty("om_put_3l_order"))){
				SharedResources.WriteToLog("Multileg order response received");
					if(oOrderUpdate.sStatus != null && oOrderUpdate.sStatus.length()!=0) {
						SharedResources.WriteToLog("Multileg order response received With Only Status Update");
					// The whole message is dumped to the log before a multi-leg update is
					// forwarded.
					StringBuffer sBuff = new StringBuffer();
					p_message.OMdump(sBuff);
					SharedResources.WriteToLog("In NestQpage 9 " +sBuff);
					nestClient.MultiLegOrderUpdate(oOrderUpdate, multiLegUpdate);					
				}
			}
			else if(command.equals(properties.getProperty("om_cancel_order"))||command.equals(properties.getProperty("om_modify_order"))){
				SharedResources.WriteToLog("modify or cancel order response received");
				// Modify and cancel share one command branch and split on leg count. For example,
				// field 12008 holding ORDER_TYPE_THREE_L sets shLeg to 3 and sends the update to
				// MultiLegOrderUpdate. A plain order type sets it to 1 and sends it to
				// OrderUpdate.
				if(multiLegUpdate.shLeg > 1) {
					if(oOrderUpdate.sStatus != null && oOrderUpdate.sStatus.length()!=0) {
						nestClient.MultiLegOrderUpdate(oOrderUpdate, multiLegUpdate);
					}
				}
				else {
					if(oOrderUpdate.sStatus != null && oOrderUpdate.sStatus.length()!=0) {
						nestClient.OrderUpdate(oOrderUpdate);
					}	
				}
			}
		}
		catch (Exception e) {
			// Any exception from parsing, property lookup or forwarding ends handling of this
			// message. It is logged with a stack trace and not rethrown, and later messages are
			// still handled.
			SharedResources.WriteToLog("Couldn't read order response\n" + e.toString());
			e.printStackTrace();
		}
	}

}
