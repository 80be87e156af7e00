package com.cyvitia.nestq.pages;

import com.cyvitia.nestq.classes.NestClient;
import com.cyvitia.nestq.classes.NestControl;
import com.cyvitia.nestq.classes.OrderReport;
import com.cyvitia.nestq.constants.NestQConstants;
import com.cyvitia.nestq.resources.SharedResources;
import com.cyvitia.nestq.util.TimeFunctions;
import com.cyvitia.omne.om.OMException;
import com.cyvitia.omne.om.OMField;
import com.cyvitia.omne.om.OMMessage;
import com.cyvitia.omne.om.OMNEVerse;
import com.cyvitia.omne.om.OMNM;
import com.cyvitia.omne.om.OMPage;

/**
 * <p>
 * This class gets executed when a response to a request for the order book is received.
 * Each message is turned into an order report and passed on to the nest client,
 * framed by order book start and end notifications.
 * </p>
 *
 */

public class NestQPageForOrderReport extends OMPage {

	/** The nest client. */
	private NestClient nestClient;
	
	/**
	 * This flag is shared by every instance. It is true between order books, and false from the
	 * first message of a book until the message carrying field 32766.
	 */
	private static boolean orderBookIdle = true;

	
	/** The order report. */
	private OrderReport report;
	
	/**
	 * This is static and only overwritten by field 32760, so a message without that field passes
	 * on the value from an earlier message.
	 */
	private static String User_Msg="";
	
	private String msgId = "";
	
	
	
	public NestQPageForOrderReport() throws OMException{
		nestClient=NestControl.client;
		
	}

	@Override
	public void OMrunPage(OMNEVerse p_verseId,String p_subverseName, OMNM p_message,OMMessage p_dataHdr, String p_options)
			throws OMException {
		try{
			String data = "";

			//Instantiate order report
			report = new OrderReport();
			// This starts true on each call, so the check below depends on orderBookIdle alone.
			boolean isOrderBookEnd = true;
			
			// The message id is read before the loop so the start notification can carry it. A
			// message without field 32760 leaves it as it was.
			if (p_message.OMgetFieldCount(32760) > 0)
				msgId = new String(p_message.OMgetDataItem(32760, 0).OMgetData());
			
			// Only the first message of a book sends the start notification.
			if(orderBookIdle && isOrderBookEnd){
				orderBookIdle = false;
				isOrderBookEnd = false;
				nestClient.OrderBookResponseStart(NestControl.currentClientData, msgId);
				
		    }
			OMField l_field = p_message.OMgetFirstField();
			
			while (l_field != null) {
				int    fid  = l_field.OMgetFieldId();
				data = l_field.OMgetData().OMgetDataString();
				
				switch (fid) {

				// Filled shares
				case 10076:
					report.iFilledShares = data;
					break;

						// Symbol
				case  10100:
						report.sSymbol = data;
						break;

						// Status
				case 10303:
						report.sStatus = data;
						break;

						// Unfilled size
				case 10304:
						report.sUnfilledSize = data;
						break;

						// Price
				case 10306:
						report.iPriceToFill = data;
						break;

						// Last update time
				case 10326:
						report.sConfirmTime = data;
						break;

						// Last Update Date
				case 10327:
						report.sConfirmDate = data;
						break;

				// Transaction Type
				case 12003:
						report.sTransactionType = data;
						break;

				// Quantity
				case 12004:
						report.iQtyToFill = data;
						break;

				// Order Duration
				case 12005:
						report.sOrderDuration = data;
						break;

				// Price Type
				case 12008:
						report.sPriceType = data;
						break;
				case 20008:
					report.sText = data;
					break;

				// Report
				case 20001:
						report.sReport = data;
						break;

				// User ID
				case NestQConstants.MNM_USER:
					report.sUserId = data;
					break;

				// User-Defined Field
				case 32760:
					User_Msg = data;
						break;

				// End of message response
				case 32766:
					// The end notification goes out inside the loop. It therefore precedes the
					// report built from this same message, which is sent after the loop.
					orderBookIdle = true;
					isOrderBookEnd = false;
						nestClient.OrderBookResponseEnd(NestControl.currentClientData, msgId);
					break;

				// Exchange Order ID
				case 49238:
					report.sExchOrderId = data;
					break;

				// Trigger Price
				case 49247:
					report.iTriggerPrice = data;
					break;

				// Valid Date
				case 49248:
					report.sValidDate = data;
					break;

				// Extra Info about modified order
				case 49280:
					report.sModifiedInfo = data;
					break;

				// Extra Info about cancelled order
				case 49281:
					report.sCancelledInfo = data;
					break;

				// Seconds sinc BOE
				case 50100 :
					data = TimeFunctions.formatEpochSeconds(data);
					report.iSecSinceBOE = data;
					break;

				// Account ID
				case 54001:
					report.sAccountId = data;
					break;

				// Disclosed Quantity
				case 54289:
					report.iDiscolsedQty = data;
					break;

				// Exchange Time
				case 54025:
					report.sExchTime = data;
					break;

				// Customer or Firm
				case 54056:
					report.sCustomerOrFirm = data;
					break;
					
				case 63001 :
					report.sExchSeg = data;					
					break;
					
				case 63100 :
					report.sTradingSymbol = data;
					break;
					
				case 64001 :
					report.sNestOrderNo = data;
					break;
					
				case 64002 :
					report.sNestOrderReqId = data;
					break;
					
				case 64030 :
					report.sProduct = data;
					break;
				
				case 64750 :
					report.sExchOrdUpdateTime = data;
					break;
				default:
					break;

				}
				l_field = p_message.OMgetNextField();
			}//end while loop
			
			// A report is forwarded only when both status and nest order number are non-empty.
			if(report.sStatus != null && report.sStatus.length()!=0 && report.sNestOrderNo != null && report.sNestOrderNo.length()!=0) {
					nestClient.OrderBookResponse(NestControl.currentClientData, report, User_Msg);
			}
		}//end try block
		catch (Exception e) {
			// Exceptions are logged. One thrown in the message that carries field 32766 still
			// ends the book, so the next book gets its start notification.
			if (p_message.OMgetFieldCount(32766) > 0)
				orderBookIdle = true;
			SharedResources.WriteToLog("Couldn't read trade history response\n" + e.toString());
		}
	}//end of OMrunPage
}
