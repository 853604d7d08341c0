/*
 * Holds the fiat withdrawal settings for one currency: the daily limit and usage, a minimum fee
 * and fee rate with a fee type, and per-withdrawal bounds. Only getDayLimit and getUsedLimit turn
 * a null or empty value into "0". feeMin, feeRate, perMax and perMin come back as stored, possibly
 * null. getDayUsableAmount computes the remaining daily allowance.
 */
package com.zallalio.bean.rsp;

import android.text.TextUtils;

import java.math.BigDecimal;

import app.util.AmountFormat;

public class WithdrawalFiatCfgRsp {
    private String currencyCode;
    private String dayLimit;
    private String feeMin;
    private String feeRate;
    private int feeType;
    private String perMax;
    private String perMin;
    private String usedLimit;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDayLimit() {
        return TextUtils.isEmpty(dayLimit) ? "0" : dayLimit;
    }

    /**
     * Works on the raw dayLimit and usedLimit rather than on their defaulting getters. With "2000"
     * and "2000" it returns zero, and any usage above the limit gives a negative result.
     */
    public BigDecimal getDayUsableAmount(){
        BigDecimal mx = AmountFormat.parseDecimal(dayLimit);
        BigDecimal usd = AmountFormat.parseDecimal(usedLimit);

        return mx.subtract(usd);
    }

    public String getFeeMin() {
        return feeMin;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public int getFeeType() {
        return feeType;
    }

    public String getPerMax() {
        return perMax;
    }

    public String getPerMin() {
        return perMin;
    }

    public String getUsedLimit() {
        return TextUtils.isEmpty(usedLimit) ? "0" : usedLimit;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDayLimit(String dayLimit) {
        this.dayLimit = dayLimit;
    }

    public void setFeeMin(String feeMin) {
        this.feeMin = feeMin;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public void setPerMax(String perMax) {
        this.perMax = perMax;
    }

    public void setPerMin(String perMin) {
        this.perMin = perMin;
    }

    public void setUsedLimit(String usedLimit) {
        this.usedLimit = usedLimit;
    }
}
