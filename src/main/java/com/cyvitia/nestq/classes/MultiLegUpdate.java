package com.cyvitia.nestq.classes;

/**
 * This Class is used for MultiLegOrderUpdate callback
 */
public class MultiLegUpdate {
    
    public MultiLegParams oMultiLegParams;  // See MultiLegParams class
    public short shLeg = -1;                          // Set 1 for Leg1,2 for Leg2 and 3 for Leg3
    public double dAvgPrice_Leg2 = -1;                // Average Fill Price for Leg2
    public double dAvgPrice_Leg3 = -1;                // Average Fill Price for Leg3
    public long lFilledShares_Leg2 = -1;              // Filled Quantity for Leg2
    public long lFilledShares_Leg3 = -1;              // Filled Quantity for Leg3
    public long lUnfilledSize_Leg2 = -1;              // UnFilled Size for Leg2
    public long lUnfilledSize_Leg3 = -1;              // UnFilled Size for Leg3
    
    public MultiLegUpdate() {
        oMultiLegParams = new MultiLegParams();
    }
}
