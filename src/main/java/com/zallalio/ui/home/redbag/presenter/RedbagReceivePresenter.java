/*
 * Loads redbag receive data through AppApi. loadWaitReceiveList resets page to 1, empties
 * historyItems and hands the page and parsed period to the wait-list callback; loadReceiveHistory
 * fetches one page of received history for a period.
 */
package com.zallalio.ui.home.redbag.presenter;

import com.google.android.material.datepicker.RedbagWaitListCallback;
import com.zallalio.base.BasePresenter;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.redbag.BaseRedbagFragment;
import com.zallalio.ui.home.transfer.TaggedDelegate;

import java.util.ArrayList;

import datetime.DateUtils;

public class RedbagReceivePresenter extends BasePresenter<BaseRedbagFragment> {
    public int page = 1;
    public final ArrayList historyItems = new ArrayList();
    public final ArrayList waitItems = new ArrayList();

    public static void loadReceiveHistory(RedbagReceivePresenter redbagReceivePresenter, int pageNo, int period) {
        redbagReceivePresenter.getClass();
        // The query bounds are the formatted dates for period and period + 1, and the reply goes
        // to TaggedDelegate under tag 23.
        AppApi.instance.getRedbagReceiveHistory(DateUtils.format(DateUtils.toDate(period), false), DateUtils.format(DateUtils.toDate(period + 1), false), pageNo, new TaggedDelegate(23, redbagReceivePresenter));
    }

    public final void loadWaitReceiveList(String str) {
        this.page = 1;
        this.historyItems.clear();
        int pageNo = this.page;
        // Integer.parseInt throws NumberFormatException for text that is not a decimal integer, so
        // no request is sent then.
        int period = Integer.parseInt(str);
        AppApi.instance.getWaitReceiveList(new RedbagWaitListCallback(this, pageNo, period));
    }
}
