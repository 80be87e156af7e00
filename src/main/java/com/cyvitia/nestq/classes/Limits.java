/*
 * Holds an account's limits for the GetLimits callback. Amounts are doubles defaulting to zero,
 * except exposure limit and ledger balance, which are strings.
 */
package com.cyvitia.nestq.classes;

/**
 * This Class is used for Limits API
 */
public class Limits {
    public String s_EXPOSURE_LIMIT = "0";
    public double d_MARGIN_USED_PRSNT = 0.0;
    public double d_UNREALIZED_MTOM_PRSNT = 0.0;
    public double d_REALIZED_MTOM_PRSNT = 0.0;
    public double d_payin_amount = 0.0;
    public double d_span_margin = 0.0;
    public double d_adhoc_margin = 0.0;
    public String sLedger_Balance = "0.0";
}
