/*
 * Loads the transfer rule list and then the account audit status, and hands both to a
 * TransferConfigListener. Type 0 handles the rule-list response: on code 0 it sorts the list,
 * caches it in dataHolder.secondList, and then either reports at once with a cached status or
 * starts a type 1 request. Type 1 stores the status in dataHolder.status and reports it together
 * with the cached list. A non-zero code or an error from either step goes to listener.onError.
 */
package com.zallalio.ui.home.transfer;

import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import app.account.AccountAuditStatus;
import helper.ActivityUtil;
import helpers.AnimatorHolder;

import java.util.Collections;
import java.util.List;

public final class TransferConfigCallback implements ResultCallback {

    public final int type;
    public final AnimatorHolder dataHolder;
    public final TransferConfigListener listener;

    public TransferConfigCallback(AnimatorHolder dataHolder, TransferConfigListener listener, int type) {
        this.type = type;
        this.dataHolder = dataHolder;
        this.listener = listener;
    }

    @Override
    public final void onResult(Result result) {
        switch (type) {
            case 0: {
                if (0 == result.getCode()) {
                    // The list is sorted in place before it is cached, so its elements must be
                    // Comparable or sort throws ClassCastException.
                    Collections.sort((List) result.getData());
                    List list = (List) result.getData();
                    dataHolder.secondList = list;
                    // A status cached from an earlier load means the second request is skipped.
                    AccountAuditStatus status = (AccountAuditStatus) dataHolder.status;
                    if (null != status) {
                        listener.onLoaded(list, status);
                    } else {
                        // The new callback shares dataHolder and listener, so the type 1 branch
                        // reads the list cached just above.
                        ActivityUtil.execute(new TransferConfigCallback(dataHolder, listener, 1));
                    }
                } else {
                    listener.onError(result.getMsg());
                }
                break;
            }

            default: {
                if (0 == result.getCode()) {
                    AccountAuditStatus info = (AccountAuditStatus) result.getData();
                    dataHolder.status = info;
                    // Set by the type 0 branch before this request was issued.
                    List list = (List) dataHolder.secondList;
                    listener.onLoaded(list, info);
                } else {
                    listener.onError(result.getMsg());
                }
                break;
            }
        }
    }

    @Override
    public final void onError(String errMsg) {
        switch (type) {
            case 0: {
                listener.onError(errMsg);
                break;
            }

            default: {
                listener.onError(errMsg);
                break;
            }
        }
    }
}
