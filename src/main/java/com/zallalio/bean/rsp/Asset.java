/*
 * Describes one held currency: its asset type code, currency code, logo, price and balance.
 * Getters fill in defaults, so a missing price reads as zero and a missing balance reads as "0".
 * compareTo orders assets by price from highest to lowest.
 */
package com.zallalio.bean.rsp;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;

import app.account.AssetType;

/**
 * @Description 资产模块
 */
public class Asset implements Serializable, Comparable<Asset> {

    private static final long serialVersionUID = -8800997639435256548L;
    private String channelCode;
    private String assetType;
    /**
     * 币种code
     */
    private String currencyCode;
    private String currencyLogoUrl;
    /**
     * 当前资产价格
     */
    private BigDecimal price = BigDecimal.ZERO;
    /**
     * 余额
     */
    private String balance;

    public Asset() {
    }

    /**
     * Reverses the order given by price: with this price 5 and the other price 3, the BigDecimal
     * comparison gives 1 and Integer.compare(0, 1) gives -1, so the pricier asset sorts first. A
     * null other counts as equal, and BigDecimal.compareTo ignores scale, so 2.0 and 2.00 also
     * compare equal.
     */
    @Override
    public int compareTo(Asset other) {
        if (other == null) {
            return 0;
        } else {
            return Integer.compare(0, getPrice().compareTo(other.getPrice()));
        }
    }

    /**
     * Stores the numeric type as text, so new Asset(3, code) keeps "3" and getAssetCode later
     * returns 3.
     */
    public Asset(int assetType, String currencyCode) {
        this.assetType = String.valueOf(assetType);
        this.currencyCode = currencyCode;
    }

    public int getAssetCode() {
        // A null, empty or non-numeric assetType makes parseInt throw, and the catch maps that
        // case to the unknown asset type code.
        try {
            return Integer.parseInt(assetType);
        } catch (Exception e) {
            return AssetType.UNKNOWN.getCode();
        }
    }

    public String getAssetType() {
        return assetType;
    }

    public String getBalance() {
        // TextUtils.isEmpty covers both null and "", so either one reads as "0" and callers can
        // parse the result as a number.
        if (TextUtils.isEmpty(balance)) {
            return "0";
        }
        return balance;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyLogoUrl() {
        return currencyLogoUrl;
    }

    public BigDecimal getPrice() {
        // setPrice accepts null, so the zero default is restored on read; this also keeps
        // compareTo from hitting null.
        if (price == null) {
            price = BigDecimal.ZERO;
        }
        return price;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyLogoUrl(String currencyLogoUrl) {
        this.currencyLogoUrl = currencyLogoUrl;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

}
