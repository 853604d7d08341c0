/*
 * Handles MainPresenter network replies, with mode choosing the request: 0 for the version check
 * started in the MainPresenter constructor, and any other value for the fiat currency list. Each
 * path that touches the view first checks presenter.destroyed.
 */
package com.zallalio.ui;

import app.task.DispatchTask;

import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;

import java.util.List;

public final class NetCallback implements ResultCallback {
    public final int mode;
    public final MainPresenter presenter;

    public NetCallback(MainPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    private final void ignore(String message) {
    }

    @Override
    public final void onError(String errorMsg) {
        // Version-check errors are dropped silently; only the currency request reports a network
        // error.
        if (mode != 0) {
            if (presenter.destroyed) {
                return;
            }
            presenter.getView().networkError();
        }
    }

    @Override
    public final void onResult(Result result) {
        switch (mode) {
            case 0: {
                if (!presenter.destroyed && result.getCode() == 0) {
                    // A successful version reply (code 0) is handed to the activity's UI thread
                    // together with this callback.
                    final DispatchTask task = new DispatchTask(9, this, result);
                    presenter.activity.runOnUiThread(task);
                }
                break;
            }
            default: {
                if (presenter.destroyed) {
                    return;
                }
                if (result.getCode() == 0) {
                    // Storing the list lets updatePriceCurrency skip the request next time. A
                    // non-zero code leaves the old list in place.
                    presenter.currencyList = (List) result.getData();
                    presenter.getView().showCurrencyPopupWindow(presenter.currencyList);
                    break;
                } else {
                    presenter.getView().onRequestFailure(result.getMsg());
                }
            }
        }
    }

}
