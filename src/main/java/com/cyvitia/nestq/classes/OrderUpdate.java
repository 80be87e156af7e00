package com.cyvitia.nestq.classes;

/**
 * Used for order status message receive 
 * response methods holds order details for
 * particular order in its attributes
 */
public class OrderUpdate {
    public OrderParams oOrderParams;   
    public double dAvgPrice = 0.0;
    public long lFilledShares = 0;
    public long lUnfilledSize = 0;
    public String sOrdStatus = "";
    public String sNestOrdNum = "";
    public String sReqId = "";
    public String sExchOrdId = "";
    public String sNestUpdateTime = "";
    public String sExchTime = "";
    public String sExchOrdUpdateTime = "";
    public String sText = "";
    public String sUserId = "";
     public String sStatus;
     public String sModifiedInfo = "--";
     public String sCancelledInfo = "--";
    public String sReport = "--";
    public OrderUpdate() {
        oOrderParams = new OrderParams();
    }
}
