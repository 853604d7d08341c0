/*
 * Holds a crypto withdrawal request to a target userId, together with the sending account,
 * currency code, a number field, procedure fee, remark, and the email and Google codes. It is a
 * Serializable bean with no logic beyond one getter and one setter per field.
 */
package com.zallalio.bean.req;

import java.io.Serializable;

public class WithdrawalCrypto2PlatformReq implements Serializable {
    /**
     * Fixed version id for Java serialization; keeping it unchanged lets previously serialized
     * instances load after recompiling.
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
     * userId is a String, so no numeric format is imposed on it here.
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
