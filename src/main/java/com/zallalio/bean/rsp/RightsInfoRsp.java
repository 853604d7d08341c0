/*
 * Holds four daily limits as raw strings and formats them only when read, so every getter call
 * passes the stored value to AmountFormat.formatPlainAmount. Each getter uses AssetType.FIAT, so
 * the crypto limits and the fiat limits come out in the same format. The setters store values
 * unchanged, so reading a limit twice formats it twice.
 */
package com.zallalio.bean.rsp;

import app.account.AssetType;

import app.util.AmountFormat;

public class RightsInfoRsp {
    private String cryptoSwapDayLimit;
    private String cryptoWithdrawDayLimit;
    private String fiatSwapDayLimit;
    private String fiatWithdrawDayLimit;

    public String getCryptoSwapDayLimit() {
        return AmountFormat.formatPlainAmount(AssetType.FIAT,cryptoSwapDayLimit);
    }

    public String getCryptoWithdrawDayLimit() {
        return AmountFormat.formatPlainAmount(AssetType.FIAT,cryptoWithdrawDayLimit);
    }

    public String getFiatSwapDayLimit() {
        return AmountFormat.formatPlainAmount(AssetType.FIAT,fiatSwapDayLimit);
    }

    public String getFiatWithdrawDayLimit() {
        return AmountFormat.formatPlainAmount(AssetType.FIAT,fiatWithdrawDayLimit);
    }

    public void setCryptoSwapDayLimit(String cryptoSwapDayLimit) {
        this.cryptoSwapDayLimit = cryptoSwapDayLimit;
    }

    public void setCryptoWithdrawDayLimit(String cryptoWithdrawDayLimit) {
        this.cryptoWithdrawDayLimit = cryptoWithdrawDayLimit;
    }

    public void setFiatSwapDayLimit(String fiatSwapDayLimit) {
        this.fiatSwapDayLimit = fiatSwapDayLimit;
    }

    public void setFiatWithdrawDayLimit(String fiatWithdrawDayLimit) {
        this.fiatWithdrawDayLimit = fiatWithdrawDayLimit;
    }
}
