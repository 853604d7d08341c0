/*
 * Holds the fields of one address-book entry for fiat bank payouts as a mutable bean: account
 * holder name and number, bank name, SWIFT code, area code, payee address, remark, the currencies
 * it applies to, and a numeric id. Each getter returns the field exactly as its matching setter
 * stored it, with no checks or conversion.
 */
package com.zallalio.bean.req;

import java.util.List;

public class AddressBookFaitReq {
    private String accountName;
    private String accountNo;
    private String areaCode;
    private String bankName;
    /**
     * The setter keeps the caller's list object itself, so later changes to that list show through
     * getCurrencyList; it stays null until set.
     */
    private List<String> currencyList;
    /**
     * Primitive int, so an id that was never set reads as 0 rather than null.
     */
    private int id;
    private String payeeAddress;
    private String remark;
    private String swift;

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

    public List<String> getCurrencyList() {
        return this.currencyList;
    }

    public int getId() {
        return this.id;
    }

    public String getPayeeAddress() {
        return this.payeeAddress;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSwift() {
        return this.swift;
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

    public void setCurrencyList(List<String> currencyList) {
        this.currencyList = currencyList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayeeAddress(String payeeAddress) {
        this.payeeAddress = payeeAddress;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSwift(String swift) {
        this.swift = swift;
    }
}
