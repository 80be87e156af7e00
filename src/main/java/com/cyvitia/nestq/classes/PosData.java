/*
 * Holds one position record for the GetPositions callback. Text and amount fields default to "--"
 * and quantities to 0, and the constructor creates the symbol data so it is never null on a new
 * instance.
 */
package com.cyvitia.nestq.classes;

/**
 * Used to hold Positions Data
 */
public class PosData {
    
    public String sExchSeg = "--";
    public String  sSymbol = "--";
    public String  sAccId  = "--";
    public String  sProduct = "--";
    public String  sTrdSymbol = "--";
    public SymbolData oScripData;
    public String  sUserid = "--";

    public String  sFillBuyAmount = "--";
    public int iFillBuyQty = 0;
    public String  sFillSellAmount= "--";
    public int iFillSellQty  = 0;
    /**
     * The fields marked CF hold the carried-forward buy and sell amounts and quantities, kept
     * apart from the plain fill totals above.
     */
    public String  sFillBuy_CF_Amount = "--";
    public int iFillBuy_CF_Qty = 0;
    public String  sFillSell_CF_Amount = "--";
    public int iFillSell_CF_Qty = 0;
    
    public PosData() {
        oScripData = new SymbolData();
    }
}
