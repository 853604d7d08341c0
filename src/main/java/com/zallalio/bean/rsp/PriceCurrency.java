/*
 * Holds a rate between a source and a target currency code together with an integer swap type. The
 * rate is a string, so callers must parse it, for example with BigDecimal, before doing any
 * arithmetic.
 */
package com.zallalio.bean.rsp;

/**
 * @Description 币种模块
 */
public class PriceCurrency {

    private String fromCode;

    private String rate;

    /**
     * An int, so a swap type that was never set reads as 0.
     */
    private int swapType;

    private String toCode;

    public String getFromCode() {
        return fromCode;
    }

    public String getRate() {
        return rate;
    }

    public int getSwapType() {
        return swapType;
    }

    public String getToCode() {
        return toCode;
    }

    public void setFromCode(String fromCode) {
        this.fromCode = fromCode;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSwapType(int swapType) {
        this.swapType = swapType;
    }

    public void setToCode(String toCode) {
        this.toCode = toCode;
    }

}
