/*
 * Resets paging to the first page, clears the stored items, and asks AppApi for the send history
 * of one period; the reply goes to a TaggedDelegate tagged 22 that is bound to this presenter.
 */
package com.zallalio.ui.home.redbag.presenter;

import com.zallalio.base.BasePresenter;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.redbag.BaseRedbagFragment;
import com.zallalio.ui.home.transfer.TaggedDelegate;

import java.util.ArrayList;

import datetime.DateUtils;

public class RedbagCreatePresenter extends BasePresenter<BaseRedbagFragment> {
    public int page = 1;
    public final ArrayList items = new ArrayList();

    public final void loadSendHistory(String str) {
        this.page = 1;
        this.items.clear();
        int pageNo = this.page;
        // parseInt throws NumberFormatException on non-numeric text, and by then page and items
        // have already been reset.
        int period = Integer.parseInt(str);
        // The range runs from toDate(period) to toDate(period + 1); for example, period 3 spans
        // toDate(3) up to toDate(4).
        AppApi.instance.getRedbagSendHistory(DateUtils.format(DateUtils.toDate(period), false), DateUtils.format(DateUtils.toDate(period + 1), false), pageNo, new TaggedDelegate(22, this));
    }
}
