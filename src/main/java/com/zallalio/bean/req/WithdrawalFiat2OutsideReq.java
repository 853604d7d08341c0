/*
 * Holds a fiat withdrawal request to an outside bank account: the sending account, currency code,
 * a number field, procedure fee and remark, the email and Google codes, and the payee's bank
 * details, namely account name and number, bank name, SWIFT code, area code and payee address.
 * These bank fields share names and String types with those of AddressBookFaitReq, so an
 * address-book entry's values can be copied across field by field. It is Serializable and has no
 * logic beyond its getters and setters.
 */
package com.zallalio.bean.req;

import java.io.Serializable;

public class WithdrawalFiat2OutsideReq implements Serializable {
    /**
     * Fixed serialVersionUID, so serialized instances stay readable across recompiles while the
     * fields remain compatible; changing it breaks deserialization of older data.
     */
    private static final long serialVersionUID = -5468457881032374535L;
    private String account;
    private String accountName;
    /**
     * Unlike the address-book bean, there is no currency list or id here; a single currencyCode
     * String is held instead.
     */
    private String accountNo;
    private String areaCode;
    private String bankName;
    private String currencyCode;
    private String emailCode;
    private String googleCode;
    /**
     * number and procedureFee are text; any sum or comparison must parse them first.
     */
    private String number;
    private String payeeAddress;
    private String procedureFee;
    private String remark;
    private String swift;

    public String getAccount() {
        return this.account;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public String getAccountNo() {
        return this.accountNo;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public String getBankName() {
        return this.bankName;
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

    public String getPayeeAddress() {
        return this.payeeAddress;
    }

    public String getProcedureFee() {
        return this.procedureFee;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSwift() {
        return this.swift;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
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

    public void setPayeeAddress(String payeeAddress) {
        this.payeeAddress = payeeAddress;
    }

    public void setProcedureFee(String procedureFee) {
        this.procedureFee = procedureFee;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSwift(String swift) {
        this.swift = swift;
    }
}
