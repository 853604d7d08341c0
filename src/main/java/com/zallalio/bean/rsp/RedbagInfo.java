/*
 * Describes one redbag as mutable fields: amount and currency with a logo URL, an encrypted id,
 * sender and receiver accounts, send and split types, two counts, a signature, a RedbagCover
 * cover, a claim flag and time strings. Getters and setters pass values through unchanged, so
 * unset strings and the cover read as null, the counts read 0 and the claim flag reads false.
 * RedbagList carries lists of these objects together with a page number and page size.
 */
package com.zallalio.bean.rsp;

public class RedbagInfo {
    private String amount;
    /**
     * Held by reference: getCover returns the same object that was set, not a copy.
     */
    private RedbagCover cover;
    private String createTime;
    private String currency;
    private String currencyLogoUrl;
    private String encryptedId;
    /**
     * Read with isClaim() and written with setClaim(); it is false until set.
     */
    private boolean isClaim;
    private String receiveTime;
    /**
     * receivedCount and splitCount are ints, so a reader can compare them directly, for example 3
     * received out of a split count of 5. Nothing here keeps receivedCount at or below splitCount.
     */
    private int receivedCount;
    private String receiverAccount;
    private String receiverAccountType;
    private String sendType;
    private String senderAccount;
    private String signature;
    private int splitCount;
    private String splitType;
    /**
     * A string like the other times, so comparing it with createTime or receiveTime needs parsing
     * outside this class.
     */
    private String timeout;
    private String updateTime;

    public String getAmount() {
        return amount;
    }

    public RedbagCover getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyLogoUrl() {
        return currencyLogoUrl;
    }

    public String getEncryptedId() {
        return encryptedId;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public int getReceivedCount() {
        return receivedCount;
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

    public String getSenderAccount() {
        return senderAccount;
    }

    public String getSignature() {
        return signature;
    }

    public int getSplitCount() {
        return splitCount;
    }

    public String getSplitType() {
        return splitType;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isClaim() {
        return isClaim;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setClaim(boolean claim) {
        isClaim = claim;
    }

    public void setCover(RedbagCover cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyLogoUrl(String currencyLogoUrl) {
        this.currencyLogoUrl = currencyLogoUrl;
    }

    public void setEncryptedId(String encryptedId) {
        this.encryptedId = encryptedId;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setReceivedCount(int receivedCount) {
        this.receivedCount = receivedCount;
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

    public void setSenderAccount(String senderAccount) {
        this.senderAccount = senderAccount;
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

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
