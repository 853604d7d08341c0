/*
 * Holds the details of one swap: buy and sell amounts and currency codes, exchange rate, fee,
 * status, creation time, ids and an int swap type. It shares several field names with Record.Swap
 * but does not extend Record.AbsRecord. The two are therefore separate types, and a change to one
 * is not seen by the other. Each getter returns its field as stored, and nothing here derives one
 * amount from the other using the exchange rate.
 */
package com.zallalio.bean.rsp;

public class RecordSwapDetailRsp{
    private String buyAmount;
    private String buyCurrencyCode;
    private String createTime;
    /**
     * Rate and fee are strings, and this class never checks that the sell amount and the rate
     * agree with the buy amount.
     */
    private String exchangeRate;
    private String fee;
    private int id;
    private String sellAmount;
    private String sellCurrencyCode;
    private String status;
    private int swapType;
    private String transId;


    public String getBuyAmount() {
        return buyAmount;
    }

    public String getBuyCurrencyCode() {
        return buyCurrencyCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public String getFee() {
        return fee;
    }

    public int getId() {
        return id;
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public String getSellCurrencyCode() {
        return sellCurrencyCode;
    }

    public String getStatus() {
        return status;
    }

    public int getSwapType() {
        return swapType;
    }

    public String getTransId() {
        return transId;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setBuyCurrencyCode(String buyCurrencyCode) {
        this.buyCurrencyCode = buyCurrencyCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
    }

    public void setSellCurrencyCode(String sellCurrencyCode) {
        this.sellCurrencyCode = sellCurrencyCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSwapType(int swapType) {
        this.swapType = swapType;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }
}
