/*
 * Carries one swap configuration as strings: the daily ceiling and usage, fee settings, per-swap
 * bounds and a USD exchange rate. Every getter returns its field as stored except
 * getDayUsableAmount, the only derived value, which parses the ceiling and the usage and subtracts
 * one from the other. No field is validated or defaulted, so an unset field reads back as null.
 */
package com.zallalio.bean.rsp;

import java.math.BigDecimal;

import app.util.AmountFormat;

public class SwapCfgRsp {
    private String dayMaxSwapAmount; //当日最大可用兑换额度
    private String dayUsedSwapAmount; //当日已使用额度
    private String feeRate; //兑换手续费
    private String maxFee;
    private String maxFeeFreeAmount;
    private String maxSwapAmount;
    private String minSwapAmount;
    private String usdExchangeRate;
    private String usedFreeAmount;

    public String getDayMaxSwapAmount() {
        return dayMaxSwapAmount;
    }

    /**
     * Computes today's remaining swap allowance on each call from the two raw fields. For example,
     * "5000" and "1200" parse to 5000 and 1200 and give 3800. Nothing clamps the result, so usage
     * above the ceiling yields a negative amount.
     */
    public BigDecimal getDayUsableAmount(){
        BigDecimal mx = AmountFormat.parseDecimal(dayMaxSwapAmount);
        BigDecimal usd = AmountFormat.parseDecimal(dayUsedSwapAmount);

        return mx.subtract(usd);
    }

    public String getDayUsedSwapAmount() {
        return dayUsedSwapAmount;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public String getMaxFee() {
        return maxFee;
    }

    public String getMaxFeeFreeAmount() {
        return maxFeeFreeAmount;
    }

    public String getMaxSwapAmount() {
        return maxSwapAmount;
    }

    public String getMinSwapAmount() {
        return minSwapAmount;
    }

    public String getUsdExchangeRate() {
        return usdExchangeRate;
    }

    public String getUsedFreeAmount() {
        return usedFreeAmount;
    }

    public void setDayMaxSwapAmount(String dayMaxSwapAmount) {
        this.dayMaxSwapAmount = dayMaxSwapAmount;
    }

    public void setDayUsedSwapAmount(String dayUsedSwapAmount) {
        this.dayUsedSwapAmount = dayUsedSwapAmount;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public void setMaxFee(String maxFee) {
        this.maxFee = maxFee;
    }

    public void setMaxFeeFreeAmount(String maxFeeFreeAmount) {
        this.maxFeeFreeAmount = maxFeeFreeAmount;
    }

    public void setMaxSwapAmount(String maxSwapAmount) {
        this.maxSwapAmount = maxSwapAmount;
    }

    public void setMinSwapAmount(String minSwapAmount) {
        this.minSwapAmount = minSwapAmount;
    }

    public void setUsdExchangeRate(String usdExchangeRate) {
        this.usdExchangeRate = usdExchangeRate;
    }

    public void setUsedFreeAmount(String usedFreeAmount) {
        this.usedFreeAmount = usedFreeAmount;
    }
}
