/*
 * Receives the sorted rule list together with the account audit status, or one error message.
 */
package com.zallalio.ui.home.transfer;

import app.account.AccountAuditStatus;

import java.util.List;

public interface TransferConfigListener {
    public void onLoaded(List rules, AccountAuditStatus result);

    public void onError(String errMsg);
}
