/*
 * Holds the details of one withdrawal record: amount and final amount, fee, target, channel and
 * transaction ids, status, three kinds of remark and extra info. Getters return fields as stored,
 * with one exception: getTxId turns a null or empty txId into "", so it never yields null, while
 * every other string getter can. Setters store values unchanged, so a null txId set here stays
 * null in the field and only the getter hides it.
 */
package com.zallalio.bean.rsp;

import android.text.TextUtils;

public class RecordWithdrawalDetailRsp{
    /**
     * Stored and returned on its own, apart from remark and platformTransactionRemark; none of the
     * three fills in for another.
     */
    private String addressBookRemark;
    private String amount;
    /**
     * Kept apart from amount and fee as its own string; nothing here derives it from them, so
     * changing amount or fee does not update it.
     */
    private String amountFinal;
    private String assetType;
    private String createTime;
    private String currencyCode;
    private String fee;
    private int id;
    private String remark;
    private String status;
    private String to;
    private String transChannel;
    private String transId;
    private String txId;
    private String extInfo;
    private String platformTransactionRemark;

    public String getAddressBookRemark() {
        return addressBookRemark;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountFinal() {
        return amountFinal;
    }

    public String getAssetType() {
        return assetType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public String getFee() {
        return fee;
    }

    public int getId() {
        return id;
    }

    public String getPlatformTransactionRemark() {
        return platformTransactionRemark;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTo() {
        return to;
    }

    public String getTransChannel() {
        return transChannel;
    }

    public String getTransId() {
        return transId;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so a null txId returns "" and "abc" returns
     * "abc"; a string of spaces passes through unchanged.
     */
    public String getTxId() {
        if (TextUtils.isEmpty(txId)) return "";
        return txId;
    }

    public void setAddressBookRemark(String addressBookRemark) {
        this.addressBookRemark = addressBookRemark;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountFinal(String amountFinal) {
        this.amountFinal = amountFinal;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlatformTransactionRemark(String platformTransactionRemark) {
        this.platformTransactionRemark = platformTransactionRemark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTransChannel(String transChannel) {
        this.transChannel = transChannel;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }
}
