/*
 * Swap limits and rates whose getters normalize missing values. String limits come back as "0"
 * when null or empty, the exchange rate falls back to BigDecimal.ZERO, and the fee rate is reduced
 * to its shortest scale. The daily amounts and the USD rate are returned raw and may be null.
 */
package com.zallalio.bean;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.BigInteger;

public class SwapCfg {
    private BigDecimal dayMaxSwapAmount;  //每天最大兑换数
    private BigDecimal dayUsedSwapAmount; //每天已用兑换额度
    private BigDecimal exchangeRate;
    private BigDecimal feeRate;         //手续费率
    private String maxFee;
    /**
     * Has the same "0" fallback in its getter as the other string limits.
     */
    private String maxFreeFreeAmount;
    private String maxSwapAmount;
    private String minSwapAmount;       //最小兑换数
    private BigDecimal usdExchangeRate;
    private String usedFeeFreeAmount;   //已用手续费减免额度

    public BigDecimal getDayMaxSwapAmount() {
        return dayMaxSwapAmount;
    }

    public BigDecimal getDayUsedSwapAmount() {
        return dayUsedSwapAmount;
    }

    /**
     * A null exchange rate becomes BigDecimal.ZERO, so arithmetic on the result never hits a null.
     * The field itself stays null.
     */
    public BigDecimal getExchangeRate() {
        return exchangeRate == null ? BigDecimal.ZERO : exchangeRate;
    }

    /**
     * Returns a normalized rate. A null rate becomes ZERO. Any zero, such as 0.000, becomes a
     * plain zero with scale 0, because on older Java runtimes stripTrailingZeros() leaves a zero's
     * scale unchanged. Every other rate has its trailing zeros stripped, so 0.0010 becomes 0.001.
     * A value like 10 becomes 1E+1 with a negative scale, and toString() then prints "1E+1".
     */
    public BigDecimal getFeeRate() {
        if(feeRate == null) {
            return BigDecimal.ZERO;
        }
        if(feeRate.signum() == 0) {
            return new BigDecimal(BigInteger.ZERO, 0);
        }
        return feeRate.stripTrailingZeros();
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so each of these string getters returns "0"
     * in either case. A blank string such as " " is passed through unchanged.
     */
    public String getMaxFee() {
        if (TextUtils.isEmpty(maxFee)) {
            return "0";
        }
        return maxFee;
    }

    public String getMaxFreeFreeAmount() {
        if (TextUtils.isEmpty(maxFreeFreeAmount)) {
            return "0";
        }
        return maxFreeFreeAmount;
    }

    public String getMaxSwapAmount() {
        if (TextUtils.isEmpty(maxSwapAmount)) {
            return "0";
        }
        return maxSwapAmount;
    }

    public String getMinSwapAmount() {
        if (TextUtils.isEmpty(minSwapAmount)) {
            return "0";
        }
        return minSwapAmount;
    }

    /**
     * Unlike getExchangeRate, this getter has no fallback and returns null when the value is
     * unset.
     */
    public BigDecimal getUsdExchangeRate() {
        return usdExchangeRate;
    }

    public String getUsedFeeFreeAmount() {
        if (TextUtils.isEmpty(usedFeeFreeAmount)) {
            return "0";
        }
        return usedFeeFreeAmount;
    }

    public void setDayMaxSwapAmount(BigDecimal dayMaxSwapAmount) {
        this.dayMaxSwapAmount = dayMaxSwapAmount;
    }

    public void setDayUsedSwapAmount(BigDecimal dayUsedSwapAmount) {
        this.dayUsedSwapAmount = dayUsedSwapAmount;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setFeeRate(BigDecimal feeRate) {
        this.feeRate = feeRate;
    }

    public void setMaxFee(String maxFee) {
        this.maxFee = maxFee;
    }

    public void setMaxFreeFreeAmount(String maxFreeFreeAmount) {
        this.maxFreeFreeAmount = maxFreeFreeAmount;
    }

    public void setMaxSwapAmount(String maxSwapAmount) {
        this.maxSwapAmount = maxSwapAmount;
    }

    public void setMinSwapAmount(String minSwapAmount) {
        this.minSwapAmount = minSwapAmount;
    }

    public void setUsdExchangeRate(BigDecimal usdExchangeRate) {
        this.usdExchangeRate = usdExchangeRate;
    }

    public void setUsedFeeFreeAmount(String usedFeeFreeAmount) {
        this.usedFeeFreeAmount = usedFeeFreeAmount;
    }

    /**
     * Prints only the raw exchangeRate field, so it can show null even though getExchangeRate()
     * would return 0.
     */
    @Override
    public String toString() {
        return "SwapCfg{" +
                "exchangeRate=" + exchangeRate +
                '}';
    }
}
