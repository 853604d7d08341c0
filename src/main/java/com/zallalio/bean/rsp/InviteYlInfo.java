/*
 * Holds summary invite figures: the number of successful invites, a currency code and three
 * amounts kept as strings. It is Serializable with a fixed serialVersionUID.
 */
package com.zallalio.bean.rsp;

import java.io.Serializable;

/**
 * @Description 活动相关模块
 */
public class InviteYlInfo implements Serializable {

    private static final long serialVersionUID = 6160880993226461356L;

    /**
     * An int that defaults to 0, so a missing count and a real count of 0 read the same.
     */
    private int inviteSuccessCount;

    private String currencyCode;

    /**
     * The amounts are kept as the strings that were set, may be null, and are never parsed or
     * checked against each other here.
     */
    private String maxGenerateAmount;

    private String totalAmount;

    private String claimedAmount;

    public String getClaimedAmount() {
        return claimedAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getInviteSuccessCount() {
        return inviteSuccessCount;
    }

    public String getMaxGenerateAmount() {
        return maxGenerateAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setClaimedAmount(String claimedAmount) {
        this.claimedAmount = claimedAmount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setInviteSuccessCount(int inviteSuccessCount) {
        this.inviteSuccessCount = inviteSuccessCount;
    }

    public void setMaxGenerateAmount(String maxGenerateAmount) {
        this.maxGenerateAmount = maxGenerateAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
