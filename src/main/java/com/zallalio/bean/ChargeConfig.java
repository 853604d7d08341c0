/*
 * Plain holder for per-currency fee settings: a rate, a type and fixed, maximum and minimum
 * amounts. Every value is kept as a string, so any numeric parsing or rounding is left to the
 * caller. It is not Serializable, unlike several sibling beans.
 */
package com.zallalio.bean;

public class ChargeConfig {

    private String currency;
    /**
     * Stored as text; no conversion to a number happens in this class, and null is returned as
     * null.
     */
    private String feeRate;
    /**
     * An unconstrained string; this class does not check it against any set of fee types.
     */
    private String feeType;
    private String fixFeeAmount;
    private String maxFeeAmount;
    private String minFeeAmount;

    public String getCurrency() {
        return currency;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getFixFeeAmount() {
        return fixFeeAmount;
    }

    public String getMaxFeeAmount() {
        return maxFeeAmount;
    }

    public String getMinFeeAmount() {
        return minFeeAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setFixFeeAmount(String fixFeeAmount) {
        this.fixFeeAmount = fixFeeAmount;
    }

    public void setMaxFeeAmount(String maxFeeAmount) {
        this.maxFeeAmount = maxFeeAmount;
    }

    public void setMinFeeAmount(String minFeeAmount) {
        this.minFeeAmount = minFeeAmount;
    }
}
