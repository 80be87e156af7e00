/*
 * Holds one order book record, as passed to the order book response callback. Quantity, price and
 * timing values are strings, even those with an i prefix. Most fields default to empty, while
 * exchange time, valid date, modified info, cancelled info and report default to "--".
 */
package com.cyvitia.nestq.classes;

public class OrderReport
    {
        public String sConfirmTime = "";
        public String sConfirmDate = "";
        public String sExchOrdUpdateTime = "";
        public String sExchTime = "--";
        public String sNestOrderNo = "";
        public String sNestOrderReqId = "";
        public String sAccountId = "";
        public String sExchOrderId = "";
        public String sSymbol = "";
        public String sTradingSymbol = "";
        public String sTransactionType = "";
        public String iQtyToFill = "";
        public String iPriceToFill = "";
        public String iTriggerPrice = "";
        public String iFilledShares = "";
        public String iDiscolsedQty = "";
        public String iSecSinceBOE = "";
        public String sUnfilledSize = "";
        /**
         * Unlike the other fields, this has no initializer, so it is null until set.
         */
        public String sStatus;
        public String sCustomerOrFirm = "";
        public String sProduct = "";
        public String sExchSeg = "";
        public String sValidDate = "--";
        public String sOrderDuration = "";
        public String sText = "";
        public String sModifiedInfo = "--";
        public String sCancelledInfo = "--";
        public String sUserId ="";
        public String sPriceType = "";
        public String sReport = "--";
    }
