package com.google.android.material.datepicker;

import com.zallalio.bean.rsp.RedbagInfo;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.redbag.BaseRedbagFragment;
import com.zallalio.ui.home.redbag.presenter.RedbagReceivePresenter;

import java.util.List;

/**
 * Answer of the waiting-to-receive red packet list. The waiting packets replace the presenter's
 * waitItems, then the received history of the same page and year is requested; its callback shows
 * both lists, waiting ones first.
 */
public final class RedbagWaitListCallback implements ResultCallback {
    public final RedbagReceivePresenter presenter;
    public final int pageNo;
    public final int period;

    public RedbagWaitListCallback(RedbagReceivePresenter presenter, int pageNo, int period) {
        this.presenter = presenter;
        this.pageNo = pageNo;
        this.period = period;
    }

    @Override
    public final void onResult(Result result) {
        if (presenter.destroyed) {
            return;
        }
        if (result.getCode() != 0) {
            ((BaseRedbagFragment) presenter.getView()).onRequestFailure(result.getMsg());
            return;
        }
        presenter.waitItems.clear();
        List list = (List) result.getData();
        if (list != null) {
            // A waiting packet can still be claimed, so a tap opens the receive page for it.
            for (Object item : list) {
                ((RedbagInfo) item).setClaim(true);
            }
            presenter.waitItems.addAll(list);
        }
        RedbagReceivePresenter.loadReceiveHistory(presenter, pageNo, period);
    }

    @Override
    public final void onError(String err) {
        if (presenter.destroyed) {
            return;
        }
        ((BaseRedbagFragment) presenter.getView()).networkError();
    }
}
