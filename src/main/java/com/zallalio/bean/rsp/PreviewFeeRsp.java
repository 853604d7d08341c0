/*
 * Holds a fee preview as a currency and a fee amount, both kept as strings exactly as they were
 * set.
 */
package com.zallalio.bean.rsp;

public class PreviewFeeRsp {

    private String currency;
    private String feeAmount;

    public String getCurrency() {
        return currency;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

}
