/*
 * Holds the request fields for placing an order, single or multileg, and is also embedded in each
 * order update. Text fields default to empty and numbers to zero, except the order duration, which
 * defaults to "0".
 */
package com.cyvitia.nestq.classes;

/**
 * Used for place order method 
 * request parameters
 */
public class OrderParams {
    public String sExchSeg = "";                     
    /**
     * NestControl overwrites this field and sUserId with its stored account and user when user
     * override is disabled or after a non-admin login.
     */
    public String sAccountId = "";                  
    public String sOrdDuration = "0";                
    public String sCustomerFirm = "";               
    public String sProduct = "";                    
    public String sOrderType = "";                  
    public String sTrdSymbol = "";                  
    public String sTransType = "";                  
    public String sGuiOrdId = "";                   
    public String sGuiOrgOrdId = "";                
    public String sStrategyCode = "";               
    public String sWarehouseLoc = "";               
    public double dPrice = 0.0;                              
    public double dTriggerPrice = 0.0; 
    public long lQuantity = 0;                            
    public long lDiscQuantity = 0;                        
    public String sUserId = "";                     
    public String sValidDate = "";                  
}
