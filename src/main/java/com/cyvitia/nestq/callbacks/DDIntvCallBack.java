/*
 * Turns one incoming message into update objects and hands them to NestControl.client. Before
 * walking the fields, OMhandleElse reads field 20001 to decide whether a FillReport is built as
 * well, and field 12008 to decide whether a MultiLegUpdate is built. It then copies each field it
 * recognises into the OrderUpdate and, under those two flags, into the other objects. After the
 * loop it sends the fill report first, if there is one, carrying the trading symbol of its filled
 * leg. Then it calls either MultiLegOrderUpdate or OrderUpdate. All working objects are local to
 * each call.
 */
package com.cyvitia.nestq.callbacks;

import com.cyvitia.nestq.classes.FillReport;
import com.cyvitia.nestq.classes.MultiLegUpdate;
import com.cyvitia.nestq.classes.NestControl;
import com.cyvitia.nestq.classes.OrderUpdate;
import com.cyvitia.nestq.constants.NestQConstants;
import com.cyvitia.nestq.resources.SharedResources;
import com.cyvitia.nestq.util.NumberFunctions;
import com.cyvitia.nestq.util.TimeFunctions;
import com.cyvitia.omne.callbacks.standard_admin_callback;
import com.cyvitia.omne.om.OMException;
import com.cyvitia.omne.om.OMField;
import com.cyvitia.omne.om.OMNM;

/**
 * <p>
 * Description: This is callback class for exchangeupdate.
 * Though name is exchange update, intraday updates are also received here
 * </p>
 */
public class DDIntvCallBack extends standard_admin_callback
{
    public DDIntvCallBack() throws OMException
    {
    }

    /**
     * The OrderUpdate is created unconditionally, so a message with none of the recognised fields
     * still reaches OrderUpdate or MultiLegOrderUpdate, carrying only its default values.
     */
    public void OMhandleElse(String OMstrCbName, OMNM oOMNM, Object vCBData) throws OMException
    {
        // fReport and mLegUpdate stay null unless their flag becomes 1, and every write to them
        // below is guarded by that flag, which keeps those writes from dereferencing null.
        FillReport fReport = null;
        OrderUpdate orderUpdate = new OrderUpdate();
        MultiLegUpdate mLegUpdate = null;
        // The leg number and the three symbols are collected during the loop and used only after
        // it, because the choice of symbol needs all of them at once.
        String sFillLegNo = null;
        String sSymbol1 = null, sSymbol2 = null, sSymbol3 = null;
        // Both flags are only ever 0 or 1; 1 means the matching object exists, is filled in the
        // loop and is dispatched after it.
        int fndType = 0;
        int mLegfndType = 0;

        try
        {
            // This read has its own catch: if it throws, the failure is logged, fndType stays 0,
            // and the message goes on as a plain order update without a fill report.
            try
            {
                // Field 20001 is read ahead of the loop because the fill report must exist before
                // the loop starts copying into it; the loop meets the same field again in case
                // 20001 and stores it as the report type.
                String reportType = oOMNM.OMgetDataString(20001, 0);
                if (reportType != null)
                {
                    // Only a report type equal, ignoring case, to NestQConstants.ORDER_REPORT_FILL
                    // creates a FillReport; any other value or null leaves fndType at 0.
                    if (reportType.equalsIgnoreCase(NestQConstants.ORDER_REPORT_FILL))
                    {
                        fReport = new FillReport();
                        fndType = 1;
                    }
                }
            }
            catch (Exception e)
            {
                SharedResources.WriteToLog(e.toString());
            }

            // Unlike the read above, this one is covered only by the outer try, so if it throws,
            // the outer catch logs the error and nothing is dispatched for this message.
            String orderType = oOMNM.OMgetDataString(12008, 0);
            if (orderType != null)
            {
                // Matching ignores case here and in the leg count of case 12008.
                if (orderType.equalsIgnoreCase(NestQConstants.ORDER_TYPE_SP) || orderType.equalsIgnoreCase(NestQConstants.ORDER_TYPE_THREE_L) || orderType.equalsIgnoreCase(NestQConstants.ORDER_TYPE_TWO_L))
                {
                    // The multi-leg decision uses the same three order types that case 12008 maps
                    // to 2 or 3 legs.
                    mLegfndType = 1;
                    mLegUpdate = new MultiLegUpdate();
                }
            }

            // Every value is read as a string and numeric fields are parsed in their own case. A
            // value that fails to parse, null included, is logged and leaves its field as it was,
            // so the message is still dispatched.
            for (OMField omfield = oOMNM.OMgetFirstField(); omfield != null; omfield = oOMNM.OMgetNextField())
            {
                int fieldId = omfield.OMgetFieldId();
                String recValue = omfield.OMgetData().OMgetDataString();

                // Field ids without a case fall into default and are ignored.
                switch (fieldId)
                {
                    default:
                        break;
                    case 10100:
                    {
                        // Field 10100 goes only to the fill report; the order update never
                        // receives it.
                        if (fndType == 1)
                        {
                            fReport.sSymbol = recValue;
                        }
                        break;
                    }
                    case 10303:
                    {
                        // The status goes into the order update for every message and into the
                        // fill report only for fills; many cases below repeat this pattern of an
                        // unconditional write plus a write guarded by fndType.
                        orderUpdate.sStatus = recValue;
                        if (fndType == 1)
                        {
                            fReport.sStatus = recValue;
                        }
                        break;
                    }
                    case 10306:
                    {
                        orderUpdate.oOrderParams.dPrice = NumberFunctions.toDouble(recValue, orderUpdate.oOrderParams.dPrice);
                        break;
                    }

                    case 10304:
                    {
                        orderUpdate.lUnfilledSize = NumberFunctions.toLong(recValue, orderUpdate.lUnfilledSize);
                        break;
                    }
                    case 10076:
                    {
                        orderUpdate.lFilledShares = NumberFunctions.toLong(recValue, orderUpdate.lFilledShares);
                        break;
                    }
                    case 10322:
                    {
                        orderUpdate.dAvgPrice = NumberFunctions.toDouble(recValue, orderUpdate.dAvgPrice);
                        break;
                    }
                    // Fields 10309, 10308, 10310, 10307 and 10311 reach only the fill report, and
                    // each is copied as the raw string without parsing, including into lFillSize
                    // and dFillPrice.
                    case 10309:
                    {
                        if (fndType == 1)
                        {
                            fReport.sFillTime = recValue;
                        }
                        break;
                    }
                    case 10308:
                    {
                        if (fndType == 1)
                        {
                            fReport.lFillSize = recValue;
                        }
                        break;
                    }
                    case 10310:
                        if (fndType == 1)
                        {
                            fReport.sFillDate = recValue;
                        }
                        break;
                    case 10307:
                        if (fndType == 1)
                        {
                            fReport.dFillPrice = recValue;
                        }
                        break;

                    case 10311:
                        if (fndType == 1)
                        {
                            fReport.sFillId = recValue;
                        }
                        break;
                    case 12003:
                    {

                        // The transaction type goes into oOrderParams rather than onto orderUpdate
                        // itself, like price, quantity, symbol and the other order parameters.
                        orderUpdate.oOrderParams.sTransType = recValue;
                        if (fndType == 1)
                        {
                            fReport.sTransType = recValue;
                        }

                        break;
                    }

                    // For each extra leg, the requested values (price, side, symbol, disclosed and
                    // total quantity) go into oMultiLegParams, while the execution values (filled
                    // shares, average price, pending quantity) go directly on mLegUpdate.
                    case 64530:  //    Indicates the price for the third leg order.
                        if (mLegfndType == 1)
                        {
                            mLegUpdate.oMultiLegParams.dPrice_Leg3 = NumberFunctions.toDouble(recValue, mLegUpdate.oMultiLegParams.dPrice_Leg3);
                        }
                        break;

                    case 64529:  //    Indicates the side(buy or sell) of the third leg order.
                        if (mLegfndType == 1)
                        {
                            mLegUpdate.oMultiLegParams.sTransType_Leg3 = recValue;
                        }
                        break;

                    case 64528:  //    Indicates the trading symbol for the third leg order.
                        // The leg 3 symbol is kept in sSymbol3 even when mLegfndType is 0, because
                        // a fill report may still pick it after the loop.
                        sSymbol3 = recValue;
                        if (mLegfndType == 1)
                        {
                            mLegUpdate.oMultiLegParams.sTrdSymbol_Leg3 = recValue;
                        }
                        break;

                    case 64544:  //    Indicates the number of shares that are filled for the third leg order.
                        if (mLegfndType == 1)
                        {
                            mLegUpdate.lFilledShares_Leg3 = NumberFunctions.toLong(recValue, mLegUpdate.lFilledShares_Leg3);
                        }
                        break;

                    case 64545:  //    Indicates the average fill price for the third leg order in case of multi leg strategies.
                        if (mLegfndType == 1)
                        {
                            mLegUpdate.dAvgPrice_Leg3 = NumberFunctions.toDouble(recValue, mLegUpdate.dAvgPrice_Leg3);
                        }
                        break;

                    case 64538:  //    Indicates the pending quantity currently for the third leg of the order.
                        if (mLegfndType == 1)
                        {
                            mLegUpdate.lUnfilledSize_Leg3 = NumberFunctions.toLong(recValue, mLegUpdate.lUnfilledSize_Leg3);
                        }
                        break;

                    case 64527:  //    Indicates the disclosed quantity for the third leg order.
                        if (mLegfndType == 1)
                        {
                            mLegUpdate.oMultiLegParams.lDiscQuantity_Leg3 = NumberFunctions.toLong(recValue, mLegUpdate.oMultiLegParams.lDiscQuantity_Leg3);
                        }
                        break;

                    case 64526:  //    Indicates the total quantity for a third leg order.
                        if (mLegfndType == 1)
                        {
                            try
                            {
                                // Unlike the other numeric fields, this total quantity is parsed
                                // with Long.parseLong directly; a malformed or null value throws
                                // NumberFormatException, which is logged here and leaves
                                // lQuantity_Leg3 as it was.
                                mLegUpdate.oMultiLegParams.lQuantity_Leg3 = Long.parseLong(recValue);
                            }
                            catch (Exception e)
                            {
                                SharedResources.WriteToLog("in ddINtvCallBack Order" + e);
                            }
                        }
                        break;

                    case 64521:  //    Indicates the average fill price for the second leg order in case of multi leg strategies.
                        if (mLegfndType == 1)
                        {
                            mLegUpdate.dAvgPrice_Leg2 = NumberFunctions.toDouble(recValue, mLegUpdate.dAvgPrice_Leg2);
                        }
                        break;

                    case 64520:  //    Indicates the number of shares that are filled for the second leg order.
                        if (mLegfndType == 1)
                        {
                            mLegUpdate.lFilledShares_Leg2 = NumberFunctions.toLong(recValue, mLegUpdate.lFilledShares_Leg2);
                        }
                        break;

                    case 64513:  //    Indicates the pending quantity currently for the second leg of the order.
                        if (mLegfndType == 1)
                        {
                            mLegUpdate.lUnfilledSize_Leg2 = NumberFunctions.toLong(recValue, mLegUpdate.lUnfilledSize_Leg2);
                        }
                        break;

                    case 64505:  //    Indicates the price for the second leg order.
                        if (mLegfndType == 1)
                        {
                            mLegUpdate.oMultiLegParams.dPrice_Leg2 = NumberFunctions.toDouble(recValue, mLegUpdate.oMultiLegParams.dPrice_Leg2);
                        }
                        break;

                    case 64504:  //    Indicates the side(buy or sell) of the second leg order.
                        if (mLegfndType == 1)
                        {
                            mLegUpdate.oMultiLegParams.sTransType_Leg2 = recValue;
                        }
                        break;

                    case 64503:  //    Indicates the trading symbol for the second leg order.
                        // As with leg 3, the symbol is kept for the fill report whatever
                        // mLegfndType is.
                        sSymbol2 = recValue;
                        if (mLegfndType == 1)
                        {
                            mLegUpdate.oMultiLegParams.sTrdSymbol_Leg2 = recValue;
                        }
                        break;

                    case 64502:  //    Indicates the disclosed quantity for the second leg order.
                        if (mLegfndType == 1)
                        {
                            mLegUpdate.oMultiLegParams.lDiscQuantity_Leg2 = NumberFunctions.toLong(recValue, mLegUpdate.oMultiLegParams.lDiscQuantity_Leg2);
                        }
                        break;

                    case 64501:  //    Indicates the total quantity for the second leg order.
                        if (mLegfndType == 1)
                        {
                            try
                            {
                                // This uses the same direct parse and local catch as the leg 3
                                // total quantity.
                                mLegUpdate.oMultiLegParams.lQuantity_Leg2 = Long.parseLong(recValue);
                            }
                            catch (Exception e)
                            {
                                SharedResources.WriteToLog("in ddINtvCallBack Order" + e);
                            }
                        }
                        break;

                    case 64750:  //    Indicates time of updation at the exchange level.
                        orderUpdate.sExchOrdUpdateTime = recValue;
                        break;

                    case 64655:
                        // Field 64655 fills sOrdStatus, which is separate from sStatus set by
                        // field 10303.
                        orderUpdate.sOrdStatus = recValue;
                        break;

                    case 54289:
                        orderUpdate.oOrderParams.lDiscQuantity = NumberFunctions.toLong(recValue, orderUpdate.oOrderParams.lDiscQuantity);
                        break;

                    case 12008:
                    {
                        // SP and 2L give 2 legs and 3L gives 3, in any case. Any other value, or
                        // null, keeps 1. The raw value is still stored as the order type.
                        short shLeg = 1;
                        if (recValue != null)
                        {
                            if (recValue.equalsIgnoreCase(NestQConstants.ORDER_TYPE_SP) || recValue.equalsIgnoreCase(NestQConstants.ORDER_TYPE_TWO_L))
                            {
                                shLeg = 2;
                            }
                            else if (recValue.equalsIgnoreCase(NestQConstants.ORDER_TYPE_THREE_L))
                            {
                                shLeg = 3;
                            }
                        }
                        orderUpdate.oOrderParams.sOrderType = recValue;
                        if (mLegfndType == 1)
                        {
                            // The leg count is stored only when a MultiLegUpdate exists. For
                            // example, a value equal to ORDER_TYPE_THREE_L gives shLeg 3, but if
                            // mLegUpdate is null that count is not kept anywhere.
                            mLegUpdate.shLeg = shLeg;
                        }
                        break;
                    }
                    case 12004:
                    {
                        // The quantity is parsed into the order parameters, while the fill report
                        // receives the unparsed string in iQtyToFill.
                        orderUpdate.oOrderParams.lQuantity = NumberFunctions.toLong(recValue, orderUpdate.oOrderParams.lQuantity);
                        if (fndType == 1)
                        {
                            fReport.iQtyToFill = recValue;
                        }
                        break;
                    }
                    case 49247:
                        orderUpdate.oOrderParams.dTriggerPrice = NumberFunctions.toDouble(recValue, orderUpdate.oOrderParams.dTriggerPrice);
                        break;
                    case 63100:
                    {
                        orderUpdate.oOrderParams.sTrdSymbol = recValue;
                        // sSymbol1 becomes the fill report's symbol after the loop unless the
                        // filled leg is 2 or 3.
                        sSymbol1 = recValue;
                        if (fndType == 1)
                        {
                            fReport.sTrdSymbol = recValue;
                        }

                        break;
                    }
                    case NestQConstants.MNM_USER:
                    {
                        orderUpdate.oOrderParams.sUserId = recValue;
                        if (fndType == 1)
                        {
                            fReport.sUserId = recValue;
                        }
                        break;
                    }
                    case 64030:
                        orderUpdate.oOrderParams.sProduct = recValue;
                        if (fndType == 1)
                        {
                            fReport.sProduct = recValue;
                        }
                        break;
                    case 12005:
                        orderUpdate.oOrderParams.sOrdDuration = recValue;
                        break;
                    case 49248:
                        orderUpdate.oOrderParams.sValidDate = recValue;
                        break;
                    case 54025:
                        orderUpdate.sExchTime = recValue;
                        if (fndType == 1)
                        {
                            fReport.sExchTime = recValue;
                        }
                        break;
                    case 49238:
                        orderUpdate.sExchOrdId = recValue;
                        if (fndType == 1)
                        {
                            fReport.sExchOrdId = recValue;
                        }
                        break;
                    case 64001:
                        orderUpdate.sNestOrdNum = recValue;
                        if (fndType == 1)
                        {
                            fReport.sNestOrdNum = recValue;
                        }
                        break;
                    case 64005:
                        orderUpdate.oOrderParams.sGuiOrgOrdId = recValue;
                        if (fndType == 1)
                        {
                            fReport.sGuiOrgOrdId = recValue;
                        }
                        break;
                    case 20001:
                        // Field 20001 reaches the loop again here, so sReport and sReportType hold
                        // the same field that set fndType before the loop.
                        orderUpdate.sReport = recValue;
                        if (fndType == 1)
                        {
                            fReport.sReportType = recValue;
                        }
                        break;
                    case 54001:
                        orderUpdate.oOrderParams.sAccountId = recValue;
                        if (fndType == 1)
                        {
                            fReport.sAccountId = recValue;
                        }
                        break;
                    case 64016:
                        orderUpdate.oOrderParams.sStrategyCode = recValue;
                        if (fndType == 1)
                        {
                            fReport.sStrategyCode = recValue;
                        }
                        break;
                    case 49280:
                        orderUpdate.sModifiedInfo = recValue;
                        break;
                    case 49281:
                        orderUpdate.sCancelledInfo = recValue;
                        break;
                    case 20008:
                        orderUpdate.sText = recValue;
                        break;
                    case 54056:
                        orderUpdate.oOrderParams.sCustomerFirm = recValue;
                        if (fndType == 1)
                        {
                            fReport.sCustomerFirm = recValue;
                        }
                        break;
                    case 54158:
                        orderUpdate.oOrderParams.sGuiOrdId = recValue;
                        if (fndType == 1)
                        {
                            fReport.sGuiOrdId = recValue;
                        }
                        break;
                    case 63070:
                        orderUpdate.oOrderParams.sWarehouseLoc = recValue;
                        if (fndType == 1)
                        {
                            fReport.sWarehouseLoc = recValue;
                        }
                        break;
                    case 63001:
                        orderUpdate.oOrderParams.sExchSeg = recValue;
                        if (fndType == 1)
                        {
                            fReport.sExchSeg = recValue;
                        }
                        break;
                    case 50100:
                        // Field 50100 is passed through TimeFunctions.formatEpochSeconds before it
                        // is stored.
                        recValue = TimeFunctions.formatEpochSeconds(recValue);
                        // sNestUpdateTime receives the converted value, not the raw field text.
                        orderUpdate.sNestUpdateTime = recValue;
                        break;
                    case 64650:
                        if (fndType == 1)
                        {
                            // The fill leg number is recorded only for fill reports; for other
                            // messages sFillLegNo stays null, and the symbol choice after the loop
                            // is skipped anyway.
                            sFillLegNo = recValue;
                            fReport.shFillLeg = recValue;
                        }
                        break;
                }
            }//end for loop
            if (fndType == 1)
            {
                // the filled leg decides which leg's trading symbol the fill report carries
                if ("3".equalsIgnoreCase(sFillLegNo))
                {
                    // Example: a fill with field 64650 equal to "3" takes its symbol from field
                    // 64528; if that field was absent, sSymbol3 is null and the report carries a
                    // null symbol.
                    fReport.sTrdSymbol = sSymbol3;
                }
                else if ("2".equalsIgnoreCase(sFillLegNo))
                {
                    fReport.sTrdSymbol = sSymbol2;
                }
                else
                {
                    // A leg value of "1", any other value, or no 64650 field at all selects the
                    // symbol from field 63100, replacing what case 63100 already wrote into the
                    // report.
                    fReport.sTrdSymbol = sSymbol1;
                }

                // The fill report is sent before the order update; if this call throws, the outer
                // catch logs it and the order update for this message is not sent.
                NestControl.client.FillReport(fReport);
            }
            if (mLegfndType == 1)
            {
                // Only multi-leg messages have their whole content dumped into the log before
                // dispatch.
                StringBuffer sbuf = new StringBuffer();
                oOMNM.OMdump(sbuf);
                SharedResources.WriteToLog("In DDINTV CALL BACK " + sbuf);
                // orderUpdate and mLegUpdate travel together here, the common order fields in the
                // first and the per-leg fields in the second; OrderUpdate is not called for such
                // messages.
                NestControl.client.MultiLegOrderUpdate(orderUpdate, mLegUpdate);
            }
            else
            {

                NestControl.client.OrderUpdate(orderUpdate);
            }

        }
        catch (Exception e)
        {
            // Any exception from the reads, the loop or the dispatch calls ends processing of this
            // message here; it is logged and not rethrown.
            SharedResources.WriteToLog(e.toString());
        }
    }
}
