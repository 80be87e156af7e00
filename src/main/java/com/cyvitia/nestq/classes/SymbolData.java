/*
 * Carries one instrument's details as public fields. Strings default to empty; lot size, tick
 * size, expiry and strike default to -1, multiplier to 1 and precision to 2.
 */
package com.cyvitia.nestq.classes;

public class SymbolData
{
	
	public String sSymbol = "";
	public String sGroup = "";
	public String sExchSeg = "";
	public String sInstType = "";
	public String sSymbolName = "";
	public String sTrdSymbol = "";
	public String sOptionType = "";	
	public long lLotSize = -1;
	public long lTickSize = -1;
	public long lExpiryDate = -1;
	public long lMultiplier = 1;
	public long lPrecision = 2;
	public double dStrikePrice = -1;
	public String sMarketSector = "";
	public String sUserMsg = "";
	public String sDesc = "";
}
