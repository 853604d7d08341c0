/*
 * Holds a crypto withdrawal request to a destination address: the account, address, channel,
 * currency code, a number field, procedure fee, remark, and the email and Google codes. It is a
 * Serializable bean whose getters return exactly what the setters stored, with no validation.
 */
package com.zallalio.bean.req;

import java.io.Serializable;

public class WithdrawalCrypto2ChainReq implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * the field layout stays compatible; changing it makes older serialized data fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -926743999855353746L;
    private String account;
    private String address;
    private String channel;
    private String currencyCode;
    private String emailCode;
    private String googleCode;
    /**
     * Number and fee are Strings, so their format is whatever the caller supplies.
     */
    private String number;
    private String procedureFee;
    private String remark;

    public String getAccount() {
        return this.account;
    }

    public String getAddress() {
        return this.address;
    }

    public String getChannel() {
        return this.channel;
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

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChannel(String channel) {
        this.channel = channel;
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
}
