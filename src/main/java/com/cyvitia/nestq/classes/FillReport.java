/*
 * Holds one trade or fill record, as passed to the trade history, trade book and fill report
 * callbacks. Numeric values such as price, size and quantities are kept as strings defaulting to
 * "0", and the text fields default to empty.
 */
package com.cyvitia.nestq.classes;

/**
 * This class is used for all trade book related methods
 */
public class FillReport {
    
    public String dFillPrice = "0";
    /**
     * The leg number defaults to "1", while the separate sFillLeg field below starts empty.
     */
    public String shFillLeg = "1";
    public String lFillSize = "0";
    public String sStatus = "";
    public String sFillId = "";
    public String sSymbol = "";
    public String sExchTime = "";
    public String sExchSeg = "";
    public String sGuiOrdId = "";
    public String sAccountId = "";
    public String sCustomerFirm = "";
    public String sProduct = "";
    public String sTrdSymbol = "";
    public String sGuiOrgOrdId = "";
    public String sFillDate = "";
    public String sFillTime = "";
    public String sNestOrdNum = "";
    public String sExchOrdId = "";
    public String sTransType = "";
    public String sReportType = "";
    
    public String sStrategyCode = "";
    public String sWarehouseLoc = "";
    public String sBranchId = "";
    public String sBroker = "";
    public String sUserId = "";
    public String iQtyToFill = "0";
    public String iFillShare = "0";
    public String sOrderDuartion = "";
    public String sReqId = "";
    public String sPriceType = "";
    
    public String sFillLeg = "";
}
