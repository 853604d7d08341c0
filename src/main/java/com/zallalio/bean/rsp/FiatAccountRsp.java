/*
 * Holds the bank details of a fiat account: holder name, account number, bank name and address and
 * BIC/SWIFT code. A second group of usd-prefixed fields holds the name and SWIFT code of an agent
 * bank and the name, account number and SWIFT code of a middle bank. Every field is a string with
 * no default, so any value that was never set reads as null. The class has no logic beyond its
 * getters and setters.
 */
package com.zallalio.bean.rsp;

public class FiatAccountRsp {

    private String accountName;
    /**
     * Kept as a string, so leading zeros and letters in the account number are preserved.
     */
    private String accountNo;
    private String bankAddress;
    private String bankName;
    private String bicSwiftCode;
    /**
     * The usd-prefixed fields are set separately from the main bank fields and may be null while
     * those are present.
     */
    private String usdAgentBankName;
    private String usdAgentBankSwiftCode;
    private String usdMiddleBankAccountNo;
    private String usdMiddleBankName;
    private String usdMiddleBankSwiftCode;

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBicSwiftCode() {
        return bicSwiftCode;
    }

    public String getUsdAgentBankName() {
        return usdAgentBankName;
    }

    public String getUsdAgentBankSwiftCode() {
        return usdAgentBankSwiftCode;
    }

    public String getUsdMiddleBankAccountNo() {
        return usdMiddleBankAccountNo;
    }

    public String getUsdMiddleBankName() {
        return usdMiddleBankName;
    }

    public String getUsdMiddleBankSwiftCode() {
        return usdMiddleBankSwiftCode;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBicSwiftCode(String bicSwiftCode) {
        this.bicSwiftCode = bicSwiftCode;
    }

    public void setUsdAgentBankName(String usdAgentBankName) {
        this.usdAgentBankName = usdAgentBankName;
    }

    public void setUsdAgentBankSwiftCode(String usdAgentBankSwiftCode) {
        this.usdAgentBankSwiftCode = usdAgentBankSwiftCode;
    }

    public void setUsdMiddleBankAccountNo(String usdMiddleBankAccountNo) {
        this.usdMiddleBankAccountNo = usdMiddleBankAccountNo;
    }

    public void setUsdMiddleBankName(String usdMiddleBankName) {
        this.usdMiddleBankName = usdMiddleBankName;
    }

    public void setUsdMiddleBankSwiftCode(String usdMiddleBankSwiftCode) {
        this.usdMiddleBankSwiftCode = usdMiddleBankSwiftCode;
    }
}
