/*
 * Holds thirteen string fields for creating a redbag with plain accessors: an account, amount,
 * currency, cover code, split count and split type, send type, receiver account and receiver
 * account type, a signature, a password, an email code and a Google code. Every getter returns its
 * field as stored and every setter assigns without checks, so a field that was never set reads as
 * null. Counts and amounts are text here, so whether splitCount holds a number or amount a
 * positive value is left to other code.
 */
package com.zallalio.bean.rsp;

public class RedbagCreateInfo {
    private String account;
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
     * A string here, while RedbagInfo holds splitCount as an int, so moving a value between the
     * two needs a conversion that this class does not do.
     */
    private String splitCount;
    private String splitType;

    public String getAccount() {
        return account;
    }

    public String getAmount() {
        return amount;
    }

    public String getCoverCode() {
        return coverCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEmailCode() {
        return emailCode;
    }

    public String getGoogleCode() {
        return googleCode;
    }

    public String getPassword() {
        return password;
    }

    public String getReceiverAccount() {
        return receiverAccount;
    }

    public String getReceiverAccountType() {
        return receiverAccountType;
    }

    public String getSendType() {
        return sendType;
    }

    public String getSignature() {
        return signature;
    }

    public String getSplitCount() {
        return splitCount;
    }

    public String getSplitType() {
        return splitType;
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

    public void setSplitCount(String splitCount) {
        this.splitCount = splitCount;
    }

    public void setSplitType(String splitType) {
        this.splitType = splitType;
    }
}
