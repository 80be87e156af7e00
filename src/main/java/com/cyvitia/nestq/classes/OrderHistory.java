package com.cyvitia.nestq.classes;

/**
 * Used for get order history and order book methods 
 * callback methods to hold order details and its status
 */
public class OrderHistory {
    public OrderUpdate oOrderUpdate;
    public MultiLegUpdate oMultiLegUpdate;
    public double dPrice_Leg2 = -1;
    public double dPrice_Leg3 = -1;
    public String sFillId = "";
    public String sSymbol = "";
    public String sFillTime = "";
    public long lQuantity_Leg2 = -1;
    public long lQuantity_Leg3 = -1;
    public String sModifiedInfo = "--";
    public String sCancelledInfo = "--";
    public String sReport = "--";
    
    public OrderHistory() {
        oOrderUpdate = new OrderUpdate();
        oMultiLegUpdate = new MultiLegUpdate();
    }
}
