/*
 * Plain holder for a swap lock: the lock id, the source and target currency codes and the exchange
 * rate. All four are strings that go from setter to getter unchanged, with no logic between them.
 */
package com.zallalio.bean.rsp;

public class SwapLockResp {
    private String exchangeRate; //币种的兑换汇率
    private String fromCode;     //币种代码
    private String lockId;       //锁定ID
    private String toCode;       //币种代码

    public String getExchangeRate() {
        return exchangeRate;
    }

    public String getFromCode() {
        return fromCode;
    }

    public String getLockId() {
        return lockId;
    }

    public String getToCode() {
        return toCode;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setFromCode(String fromCode) {
        this.fromCode = fromCode;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public void setToCode(String toCode) {
        this.toCode = toCode;
    }
}
