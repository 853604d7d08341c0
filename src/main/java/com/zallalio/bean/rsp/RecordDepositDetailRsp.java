/*
 * Holds the details of one deposit record as mutable fields with plain getters and setters: amount
 * and fee as strings, source and target parties, channel and transaction ids, status, remarks and
 * an extra-info string. Every getter returns its field unchanged, so unset string fields read as
 * null and the int id reads as 0. Unlike RecordWithdrawalDetailRsp, the txId getter here does no
 * null-to-empty replacement, so callers that show it must handle null themselves.
 */
package com.zallalio.bean.rsp;

public class RecordDepositDetailRsp{
    private String amount;
    private String assetType;
    private String createTime;
    private String currencyCode;
    /**
     * Fee and amount are kept as text and are not added or compared here, so any total of amount
     * and fee is worked out by the code that reads them.
     */
    private String fee;
    /**
     * from and to are free strings that this class does not check. fromName is stored separately
     * and is not tied to from in any way.
     */
    private String from;
    private String fromName;
    private int id;
    private String initiatorRemark;
    private String status;
    private String to;
    private String transChannel;
    private String transId;
    private String txId;
    private String extInfo;
    private String platformTransactionRemark;

    public String getAmount() {
        return amount;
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

    public String getFrom() {
        return from;
    }

    public String getFromName() {
        return fromName;
    }

    public int getId() {
        return id;
    }

    public String getInitiatorRemark() {
        return initiatorRemark;
    }

    public String getPlatformTransactionRemark() {
        return platformTransactionRemark;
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

    public String getTxId() {
        return txId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitiatorRemark(String initiatorRemark) {
        this.initiatorRemark = initiatorRemark;
    }

    public void setPlatformTransactionRemark(String platformTransactionRemark) {
        this.platformTransactionRemark = platformTransactionRemark;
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
