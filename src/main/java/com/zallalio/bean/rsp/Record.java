/*
 * Groups three record types as static nested classes, and Record itself has no fields or methods.
 * AbsRecord holds what they share: creation and local times, day and hour as strings, an int id, a
 * status and an end flag. Swap extends it with buy and sell amounts, their currency codes and an
 * int swap type. Item extends it with amount, asset, currency, channel, account, transaction type
 * and remark fields. Amounts stay text throughout, and no accessor here validates, converts or
 * defaults a value beyond Java's own field defaults.
 */
package com.zallalio.bean.rsp;

public class Record {
    /**
     * Base for Swap and Item; both get these fields and accessors by inheritance, so a change here
     * reaches both.
     */
    public static class AbsRecord {
        private String createTime;
        private String day;
        private String hour;
        /**
         * A primitive, so an id that was never set reads as 0 rather than null.
         */
        private int id;
        /**
         * Read through isEnd() and written through setEnd(); an unset flag reads false.
         */
        private boolean isEnd;
        private String localTime;
        private String status;

        public String getCreateTime() {
            return createTime;
        }

        public String getDay() {
            return day;
        }

        public String getHour() {
            return hour;
        }

        public int getId() {
            return id;
        }

        public String getLocalTime() {
            return localTime;
        }

        public String getStatus() {
            return status;
        }

        public boolean isEnd() {
            return isEnd;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setEnd(boolean end) {
            isEnd = end;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLocalTime(String localTime) {
            this.localTime = localTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Adds the two sides of an exchange to the shared AbsRecord fields.
     */
    public static class Swap extends AbsRecord {
        /**
         * Buy and sell amounts are strings, so they keep whatever digits and scale they were
         * given, and any arithmetic on them needs parsing elsewhere.
         */
        private String buyAmount;
        private String buyCurrencyCode;
        private String sellAmount;
        private String sellCurrencyCode;
        /**
         * A primitive int, so it reads 0 until set; this class does not define which values it may
         * take.
         */
        private int swapType;

        public String getBuyAmount() {
            return buyAmount;
        }

        public String getBuyCurrencyCode() {
            return buyCurrencyCode;
        }

        public String getSellAmount() {
            return sellAmount;
        }

        public String getSellCurrencyCode() {
            return sellCurrencyCode;
        }

        public int getSwapType() {
            return swapType;
        }

        public void setBuyAmount(String buyAmount) {
            this.buyAmount = buyAmount;
        }

        public void setBuyCurrencyCode(String buyCurrencyCode) {
            this.buyCurrencyCode = buyCurrencyCode;
        }

        public void setSellAmount(String sellAmount) {
            this.sellAmount = sellAmount;
        }

        public void setSellCurrencyCode(String sellCurrencyCode) {
            this.sellCurrencyCode = sellCurrencyCode;
        }

        public void setSwapType(int swapType) {
            this.swapType = swapType;
        }
    }

    /**
     * Adds amount, currency and transaction fields to the shared AbsRecord fields. Each is a
     * string stored and returned unchanged, so any of them may be null.
     */
    public static class Item extends AbsRecord {
        private String amount;
        private String assetType;
        private String currencyCode;
        private String channelRemark;
        private String accountNo;
        private String transactionChannel;
        private String transactionType;
        private String subTypeDesc;
        private String platformTransactionRemark;
        private String transactionSubType;
        /**
         * Kept as one opaque string; nothing here parses or splits its contents.
         */
        private String extInfo;

        public String getAmount() {
            return amount;
        }

        public String getAssetType() {
            return assetType;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getChannelRemark() {
            return channelRemark;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getTransactionChannel() {
            return transactionChannel;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getSubTypeDesc() {
            return subTypeDesc;
        }

        public String getPlatformTransactionRemark() {
            return platformTransactionRemark;
        }

        public String getTransactionSubType() {
            return transactionSubType;
        }

        public String getExtInfo() {
            return extInfo;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAssetType(String assetType) {
            this.assetType = assetType;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setChannelRemark(String channelRemark) {
            this.channelRemark = channelRemark;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setTransactionChannel(String transactionChannel) {
            this.transactionChannel = transactionChannel;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public void setSubTypeDesc(String subTypeDesc) {
            this.subTypeDesc = subTypeDesc;
        }

        public void setPlatformTransactionRemark(String platformTransactionRemark) {
            this.platformTransactionRemark = platformTransactionRemark;
        }

        public void setTransactionSubType(String transactionSubType) {
            this.transactionSubType = transactionSubType;
        }

        public void setExtInfo(String extInfo) {
            this.extInfo = extInfo;
        }
    }
}
