/*
 * Collects what a Redbag send request carries: sender account, amount and currency, a cover code,
 * the receiver account and its type, send and split types, a split count, and the password, email
 * code, Google code and signature. The class is a mutable bean with one getter and one setter per
 * field and no validation, so rules such as which fields a given send or split type needs are left
 * to the code that reads it.
 */
package com.zallalio.bean.req;

public class RedbagSendReq {
    private String account;
    /**
     * The amount is kept as text, so this class does no numeric parsing or rounding; a value like
     * "10.50" comes back exactly as set.
     */
    private String amount;
    private String coverCode;
    private String currency;
    private String emailCode;
    private String googleCode;
    private String password;
    private String receiverAccount;
    private String receiverAccountType;
    private String sendType;
    private String signature;
    /**
     * Primitive int, so an unset count reads as 0; no lower or upper bound is enforced here.
     */
    private int splitCount;
    private String splitType;

    public String getAccount() {
        return this.account;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getCoverCode() {
        return this.coverCode;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getEmailCode() {
        return this.emailCode;
    }

    public String getGoogleCode() {
        return this.googleCode;
    }

    public String getPassword() {
        return this.password;
    }

    public String getReceiverAccount() {
        return this.receiverAccount;
    }

    public String getReceiverAccountType() {
        return this.receiverAccountType;
    }

    public String getSendType() {
        return this.sendType;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getSplitCount() {
        return this.splitCount;
    }

    public String getSplitType() {
        return this.splitType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCoverCode(String coverCode) {
        this.coverCode = coverCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEmailCode(String emailCode) {
        this.emailCode = emailCode;
    }

    public void setGoogleCode(String googleCode) {
        this.googleCode = googleCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setReceiverAccount(String receiverAccount) {
        this.receiverAccount = receiverAccount;
    }

    public void setReceiverAccountType(String receiverAccountType) {
        this.receiverAccountType = receiverAccountType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSplitCount(int splitCount) {
        this.splitCount = splitCount;
    }

    public void setSplitType(String splitType) {
        this.splitType = splitType;
    }
}
