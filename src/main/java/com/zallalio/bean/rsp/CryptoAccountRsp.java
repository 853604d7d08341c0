/*
 * Carries the crypto address returned to the user for a deposit, with its channel code and minimum
 * amount, all kept as strings.
 */
package com.zallalio.bean.rsp;

/**
 * @Description: 返回给用户的充值地址信息
 */

public class CryptoAccountRsp {

    private String channelCode;
    private String cryptoAddress;
    /**
     * Kept as text exactly as it was set, so any numeric check needs the caller to parse it.
     */
    private String minAmount;

    public String getChannelCode() {
        return channelCode;
    }


    public String getCryptoAddress() {
        return cryptoAddress;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCryptoAddress(String cryptoAddress) {
        this.cryptoAddress = cryptoAddress;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }
}
