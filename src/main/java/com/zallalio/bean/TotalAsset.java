/*
 * Holds a total asset value along with the currency code and symbol it is expressed in.
 */
package com.zallalio.bean;

import java.math.BigDecimal;

public class TotalAsset {
    private String currency;            //当前币别
    /**
     * The field is named setSymbol, so its accessors are getSetSymbol and setSetSymbol.
     */
    private String setSymbol;           //当前币别符号,(例:USD-$)
    /**
     * Not defaulted and may be null, so formatting code must check it before using it.
     */
    private BigDecimal totalPrice;         //总资产

    public String getCurrency() {
        return currency;
    }

    public String getSetSymbol() {
        return setSymbol;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSetSymbol(String setSymbol) {
        this.setSymbol = setSymbol;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }
}
