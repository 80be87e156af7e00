package com.cyvitia.nestq.classes;

/**
 * This Class is used for Modify Order API
 */
public class ModOrderParams {
    public String sNestOrdNum = "";             // Nest No Generated For each order placed
    public String sOrdDuration = "";            // same as order place order params
    public String sOrderType = "";              // same as order place order params
    public String sGuiOrdId = "";               // same as order place order params
    public String sGuiOrgOrdId = "";            // same as order place order params ( Your Own Order Id No to identify uniqness of each order )
    public double dPrice = -1.0;             // same as order place order params
    public double dTriggerPrice = -1.0;      // same as order place order params
    public long lQuantity = -1;             // same as order place order params
    public long lDiscQuantity = -1;         // same as order place order params
    public String sValidDate = "";              // same as order place order params
    public String sUserId = "";                 // same as order place order params
    public String sAccountId = "";              // same as order place order params
}
