/*
 * Holds the crypto and fiat deposit and withdrawal limits described on its fields, together with a
 * KYC level, as plain data. The limits are kept as strings and are not parsed or compared here.
 */
package com.zallalio.bean.rsp;

import java.io.Serializable;

public class QuotaConf implements Serializable {
    /**
     * 出金每日额度
     */
    private String cryptoWithdrawDailyLimit;

    /**
     * 入金每日额度
     */
    private String cryptoDepositDailyLimit;

    /**
     * 自圈存提现限额
     */
    private String fiatSelfWithdrawLimit;

    /**
     * 自圈存入账限额
     */
    private String fiatSelfDepositLimit;

    /**
     * kyc限制等级
     */
    private Integer kycLevel;


    public String getCryptoDepositDailyLimit() {
        return cryptoDepositDailyLimit;
    }

    public String getCryptoWithdrawDailyLimit() {
        return cryptoWithdrawDailyLimit;
    }

    public String getFiatSelfDepositLimit() {
        return fiatSelfDepositLimit;
    }

    public String getFiatSelfWithdrawLimit() {
        return fiatSelfWithdrawLimit;
    }

    /**
     * May return null when no level was set; unboxing the result into an int without a check
     * throws a NullPointerException.
     */
    public Integer getKycLevel() {
        return kycLevel;
    }

    public void setCryptoDepositDailyLimit(String cryptoDepositDailyLimit) {
        this.cryptoDepositDailyLimit = cryptoDepositDailyLimit;
    }

    public void setCryptoWithdrawDailyLimit(String cryptoWithdrawDailyLimit) {
        this.cryptoWithdrawDailyLimit = cryptoWithdrawDailyLimit;
    }

    public void setFiatSelfDepositLimit(String fiatSelfDepositLimit) {
        this.fiatSelfDepositLimit = fiatSelfDepositLimit;
    }

    public void setFiatSelfWithdrawLimit(String fiatSelfWithdrawLimit) {
        this.fiatSelfWithdrawLimit = fiatSelfWithdrawLimit;
    }

    public void setKycLevel(Integer kycLevel) {
        this.kycLevel = kycLevel;
    }
}
