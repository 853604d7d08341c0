/*
 * Holds a fiat transfer request to a target userId: the sending account, currency code, a number
 * field, procedure fee, remark, and the email and Google codes. Its fields match
 * WithdrawalCrypto2PlatformReq one for one, and it is a Serializable bean with only getters and
 * setters.
 */
package com.zallalio.bean.req;

import java.io.Serializable;

public class WithdrawalFiat2PlatformReq implements Serializable {
    /**
     * This serialVersionUID equals the one in WithdrawalCrypto2PlatformReq; that causes no clash,
     * since Java serialization also checks the class name.
     */
    private static final long serialVersionUID = -3440537196919803281L;
    private String account;
    private String currencyCode;
    private String emailCode;
    private String googleCode;
    private String number;
    private String procedureFee;
    private String remark;
    /**
     * Kept as a String like the other fields, so leading zeros or letters pass through unchanged.
     */
    private String userId;

    public String getAccount() {
        return this.account;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public String getEmailCode() {
        return this.emailCode;
    }

    public String getGoogleCode() {
        return this.googleCode;
    }

    public String getNumber() {
        return this.number;
    }

    public String getProcedureFee() {
        return this.procedureFee;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setEmailCode(String emailCode) {
        this.emailCode = emailCode;
    }

    public void setGoogleCode(String googleCode) {
        this.googleCode = googleCode;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setProcedureFee(String procedureFee) {
        this.procedureFee = procedureFee;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
