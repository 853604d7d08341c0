/*
 * Holds the crypto withdrawal settings for one channel and currency: the daily limit and usage,
 * the fee and fee type, and per-withdrawal bounds. The amount getters replace a null or empty
 * value with "0" using TextUtils.isEmpty, so callers get a parseable number instead of null.
 * channelCode and currencyCode come back raw. getDayUsableAmount derives the amount still allowed
 * today.
 */
package com.zallalio.bean.rsp;

import android.text.TextUtils;

import java.math.BigDecimal;

import app.util.AmountFormat;

public class WithdrawalCryptoCfgRsp {
    private String channelCode; //渠道code
    private String currencyCode;
    private String dayLimit;  //限额
    private String fee;
    private int feeType;
    private String perMax;
    private String perMin;
    private String usedLimit;

    public String getChannelCode() {
        return channelCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDayLimit() {
        return TextUtils.isEmpty(dayLimit) ? "0" : dayLimit;
    }

    /**
     * Reads the raw fields rather than the defaulting getters, so a null or empty limit or usage
     * reaches AmountFormat.parseDecimal as it is. With dayLimit "1000" and usedLimit "250" the
     * result is 750, and it goes negative when usage exceeds the limit.
     */
    public BigDecimal getDayUsableAmount(){
        BigDecimal mx = AmountFormat.parseDecimal(dayLimit);
        BigDecimal usd = AmountFormat.parseDecimal(usedLimit);

        return mx.subtract(usd);
    }

    public String getFee() {
        return TextUtils.isEmpty(fee) ? "0" : fee;
    }

    public int getFeeType() {
        return feeType;
    }

    public String getPerMax() {
        return  TextUtils.isEmpty(perMax) ? "0" : perMax;
    }

    public String getPerMin() {
        return  TextUtils.isEmpty(perMin) ? "0" : perMin;
    }

    public String getUsedLimit() {
        return  TextUtils.isEmpty(usedLimit) ? "0" : usedLimit;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDayLimit(String dayLimit) {
        this.dayLimit = dayLimit;
    }

    public void setFee(String fee) {
        this.fee = fee;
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
