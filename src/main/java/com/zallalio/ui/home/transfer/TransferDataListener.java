/*
 * Receives the asset list, chain list and account audit status together, or one error message.
 */
package com.zallalio.ui.home.transfer;

import app.account.AccountAuditStatus;

import java.util.List;

public interface TransferDataListener {
    public void onLoaded(List assets, List chains, AccountAuditStatus result);

    public void onError(String errMsg);
}
