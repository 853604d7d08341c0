/*
 * Holds withdrawal configuration for one currency: a fee, a minimum fee, a fee rate and a 24-hour
 * limit. Every value is a string that stays as it was set and may be null. No fee is worked out in
 * this class, so callers must parse these values and combine them themselves.
 */
package com.zallalio.bean.rsp;

public class PlatformWithdrawalCfgRsp {
    private String currencyCode;
    private String fee;
    private String feeMin;
    private String feeRate;
    private String limit24Hour;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getFee() {
        return fee;
    }

    public String getFeeMin() {
        return feeMin;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public String getLimit24Hour() {
        return limit24Hour;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFeeMin(String feeMin) {
        this.feeMin = feeMin;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public void setLimit24Hour(String limit24Hour) {
        this.limit24Hour = limit24Hour;
    }

}
