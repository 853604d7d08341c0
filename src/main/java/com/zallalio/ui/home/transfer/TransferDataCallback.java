/*
 * Serves as the ResultCallback for the first request and as the TransferConfigListener for the
 * later step, so one object relays errors from both. The type code does not change behaviour,
 * since both branches of onError call the listener the same way.
 */
package com.zallalio.ui.home.transfer;

import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import app.account.AccountAuditStatus;
import helpers.AnimatorHolder;

import java.util.List;

/**
 * On success, stores the result list in dataHolder.firstList. runWhenReady later brings rules and
 * audit status, and all three go to the listener together.
 */
public final class TransferDataCallback implements TransferConfigListener, ResultCallback {

    public final int type;
    public final AnimatorHolder dataHolder;
    public final TransferDataListener listener;

    public TransferDataCallback(AnimatorHolder dataHolder, TransferDataListener listener, int type) {
        this.type = type;
        this.dataHolder = dataHolder;
        this.listener = listener;
    }

    @Override
    public void onLoaded(List rules, AccountAuditStatus result) {
        // Read from the holder rather than from a result, so it is the list onResult stored there.
        List list = (List) dataHolder.firstList;
        // The rules list fills the chains parameter of TransferDataListener.onLoaded.
        listener.onLoaded(list, rules, result);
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

    @Override
    public void onResult(Result result) {
        if (result.getCode() == 0) {
            dataHolder.firstList = (List) result.getData();
            // firstList is assigned before runWhenReady is called, because onLoaded reads it back
            // from the holder.
            dataHolder.runWhenReady(new TaggedDelegate(2, this));
        } else {
            listener.onError(result.getMsg());
        }
    }
}
