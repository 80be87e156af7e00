/*
 * Holds one position or fill record as public string fields that callers read and write directly;
 * it has no behaviour of its own. Text fields start at null, except the branch, broker and user
 * fields. Every quantity and price is kept as a decimal string that defaults to "0".
 */
package com.cyvitia.nestq.classes;

public class PositionParams
{	
	public String sNestOrderReqId;
	public String sCustomerOrFirm;
	public String sProductCode;
	public String sConfirmDate;
	public String sPriceType;
	public String sOrderDuration;
	public String sTradingSymbol;
	public String sNestOrderNo;
	public String sExchOrderId;
	public String sAccountId;
	public String sBranchId = "--";
    public String sBroker = "--";
    public String sUser ;
    public String sSymbol;
    public String sStatus;
    public String sTransactionType;
    public String sConfirmTime;
    public String sExchSeg;
    public String sFillId;
    /**
     * Java runs all field initializers before this body, including those declared further down. So
     * the later fields are nulled here too. sUser ends as "", while sBranchId and sBroker keep
     * "--" because nothing here touches them.
     */
    public PositionParams()
    {
    	
		sExchSeg = null;
		sProductCode = null;
		sConfirmDate = null;
		sNestOrderReqId= null;
		sTradingSymbol= null;
		sOrderDuration= null;;
		sPriceType = null;
		sStatus = null;		
		sTransactionType = null;
		sNestOrderNo = null;
		sAccountId = null;
		sCustomerOrFirm = null;
		sFillId= null;
		sExchOrderId= null;
		sSymbol = null;
		sFillDate = null;
		sFillTime = null;
		sConfirmTime = null;
		sLoginId= null;
		sProductChge = null;		
		sUser = "";
    }

   
    public String sFillDate;
    public String sFillTime;
    public String sLoginId;
    public String sProductChge;
    
    public String iFilledShares = "0";
    public String dFillPrice = "0";
    public String iDiscolsedQty = "0";
    public String dPriceToFill = "0";
    public String iQtyToFill = "0";
    public String iUnFilledSize = "0";
    public String iSecSinceBOE = "0";
    public String iFillQty = "0";
    public String iFillLeg = "0";
}
