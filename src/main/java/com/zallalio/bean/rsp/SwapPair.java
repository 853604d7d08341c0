/*
 * Describes one tradable pair, from one currency code to another at a rate kept as a string. It
 * also holds an integer swapType whose values no code here interprets. Setters and getters pass
 * values through unchanged.
 */
package com.zallalio.bean.rsp;

public class SwapPair {

    private String fromCode;
    private String rate;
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
