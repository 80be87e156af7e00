package com.cyvitia.nestq.classes;

/**
 * This Class holds the leg 2 and leg 3 parameters of a multileg order
 */
public class MultiLegParams {
    public String sTrdSymbol_Leg2 = "";
    public String sTrdSymbol_Leg3 = "";
    public String sTransType_Leg2 = "";
    public String sTransType_Leg3 = "";
    public double dPrice_Leg2 = -1;
    public double dPrice_Leg3 = -1;
    public long lQuantity_Leg2 = -1;
    public long lQuantity_Leg3 = -1;
    public long lDiscQuantity_Leg2 = -1;
    public long lDiscQuantity_Leg3 = -1;
}
