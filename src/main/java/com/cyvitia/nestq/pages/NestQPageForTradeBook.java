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
 * <p>
 * This class gets executed when a response to a request for the trade book is received.
 * Each message is turned into a fill report and passed on to the nest client,
 * framed by trade book start and end notifications.
 * </p>
 *
 */
public class NestQPageForTradeBook extends OMPage {

	/** The nest client. */
	private NestClient nestClient;

	/** The fill report. */
	private FillReport fillReport;
	
	/**
	 * This flag is shared by every instance. It is true between trade books, and false from the
	 * first message of a book until the message carrying field 32766.
	 */
	private static boolean tradeBookIdle = true;
	
	/**
	 * This is static and only overwritten by field 32760, so a message without it reuses the value
	 * from an earlier message.
	 */
	private static String User_Msg="";
	
	private String msgId = "";
	
	
	/**
	 * Instantiates a new nest q page for trade book.
	 *
	 * @throws OMException
	 *             the OM exception
	 */
	public NestQPageForTradeBook() throws OMException{
		nestClient=NestControl.client;
		
	}

	@Override
	public void OMrunPage(OMNEVerse p_verseId,String p_subverseName, OMNM p_message,OMMessage p_dataHdr, String p_options)
			throws OMException {

		try{
			String data = "";

			//Instantiate fill report
			fillReport = new FillReport();
			// This is reset to true on each call, and only field 32766 clears it.
			boolean sendTradeBook = true;
			
			if (p_message.OMgetFieldCount(32760) > 0)
				msgId = new String(p_message.OMgetDataItem(32760, 0).OMgetData());
			// Only the first message of a book sends the start notification, tagged with the id
			// from data item 32760 (or, without it, the id kept from an earlier message).
			if(tradeBookIdle){
				tradeBookIdle = false;
				sendTradeBook = true;
					nestClient.TradeBookResponseStart(NestControl.currentClientData, msgId);
		    }
			OMField l_field = p_message.OMgetFirstField();

			// Field values are stored as the received strings with no parsing, so a malformed
			// number cannot abort the message here.
			while (l_field != null)
			{
				int    fid  = l_field.OMgetFieldId();
				data = l_field.OMgetData().OMgetDataString();

				switch (fid)
				{
				// fill share
				case 10076:
									
					fillReport.iFillShare = data;
					break;

						// symbol
				case  10100:
						fillReport.sSymbol = data;
						break;
				// status
				case 10303:
						fillReport.sStatus = data;
						break;

						// fill price
				case 10307:
					fillReport.dFillPrice  = data;
						break;

						// fill size
				case 10308:
						fillReport.lFillSize = data;
						break;

						// fill time
				case 10309:
						fillReport.sFillTime = data;
						break;


						// fill date
				case 10310:
						fillReport.sFillDate = data;
						break;

					// fill id
				case 10311:
						fillReport.sFillId = data;
						break;

				// transaction type
				case 12003:
						fillReport.sTransType = data;
						break;

				// quantity
				case 12004:
						fillReport.iQtyToFill = data;
						break;

				// price type
				case 12008:
						fillReport.sPriceType = data;
						break;

				// duration
				case 12005:
						fillReport.sOrderDuartion = data;
						break;

				// trade update
				case 20001:
						fillReport.sReportType = data;
						break;

				// user id
				case NestQConstants.MNM_USER:
					fillReport.sUserId = data;
					break;

				// user defined field
				case 32760:
							User_Msg = data;
							break;
					
				// end of message data
				case 32766:
					// The message carrying the end marker sends the end notification and, through
					// sendTradeBook, no fill report of its own.
					tradeBookIdle = true;
					sendTradeBook = false;
						nestClient.TradeBookResponseEnd(NestControl.currentClientData, msgId);
					break;

				// exchange order id
				case 49238:
					fillReport.sExchOrdId = data;
					break;

				// account id
				case 54001:
					fillReport.sAccountId = data;
					break;

				// exchange time
				case 54025:
					fillReport.sExchTime = data;
					break;

				// customer or firm
				case 54056:
					fillReport.sCustomerFirm = data;
					break;

				// gui ordere id
				case 54158:
					fillReport.sGuiOrdId = data;
					break;

				// gui original order id
				case 64005:
					fillReport.sGuiOrgOrdId = data;
					break;

					// exch seg
				case 63001:
					fillReport.sExchSeg = data;
					break;

					// book loc
				case 63070:
					fillReport.sWarehouseLoc = data;
					break;

					// trading symbol
				case 63100 :
					fillReport.sTrdSymbol = data;
					break;
					
					// nest order no
				case 64001 :
					fillReport.sNestOrdNum = data;
					break;
					
					// nest order request id
				case 64002:
					fillReport.sReqId = data;
					break;

					// strategy code
				case 64016:
					fillReport.sStrategyCode = data;
					break;

					// product
				case 64030:
					fillReport.sProduct = data;
					break;

					// branch id
				case 64053:
					fillReport.sBranchId = data;
					break;

					// broker id
				case 64056:
					fillReport.sBroker = data;
					break;

					// fill leg
				case 64650:
					fillReport.shFillLeg = data;
					break;

				default:
					break;

				}
				l_field = p_message.OMgetNextField();
			}//end while loop

			// Every other message forwards a fill report, with no check that any field was set.
			if(sendTradeBook) {
						nestClient.TradeBookResponse(NestControl.currentClientData, fillReport,User_Msg);
			}
		}//end try block
		catch (Exception e) {
			// Exceptions are logged. One thrown in the message that carries field 32766 still
			// ends the book, so the next book gets its start notification.
			if (p_message.OMgetFieldCount(32766) > 0)
				tradeBookIdle = true;
			SharedResources.WriteToLog("Couldn't read trade history response\n" + e.toString());
		}
	}//end of OMrunPage
}
