/*
 * Drives paging of the sent-history list for a RedbagCreateFragment, reading the fragment's
 * presenter and selected year on each call. Refresh and reload go through the presenter's
 * loadSendHistory. onLoadMore instead advances the presenter's page counter itself and calls
 * AppApi directly with a one-year date range.
 */
package com.zallalio.ui.home.redbag;

import com.zallalio.net.AppApi;
import com.zallalio.ui.home.redbag.presenter.RedbagCreatePresenter;
import com.zallalio.ui.home.transfer.TaggedDelegate;
import com.zallalio.widgets.ActionTask;

import datetime.DateUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * One listener serves pull-to-refresh, load-more and reload. execute and onRefresh reload the
 * first page through loadSendHistory, and onLoadMore fetches the next page.
 */
public final class RedbagCreateListener implements ActionTask, OnLoadMoreListener, OnRefreshListener {

    /**
     * Read on every callback, so each request uses the year selected at that moment.
     */
    public final RedbagCreateFragment fragment;

    public RedbagCreateListener(RedbagCreateFragment redbagCreateFragment) {
        this.fragment = redbagCreateFragment;
    }

    @Override
    public void execute() {
        RedbagCreateFragment redbagCreateFragment = this.fragment;
        ((RedbagCreatePresenter) redbagCreateFragment.presenter).loadSendHistory(redbagCreateFragment.getSelectedYear());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        RedbagCreateFragment redbagCreateFragment = this.fragment;
        RedbagCreatePresenter redbagCreatePresenter = (RedbagCreatePresenter) redbagCreateFragment.presenter;
        String selectedYear = redbagCreateFragment.getSelectedYear();
        // The page is advanced on the presenter before the request, so each later load-more
        // continues from it.
        int i = redbagCreatePresenter.page + 1;
        redbagCreatePresenter.page = i;
        // The year must parse as an integer, or NumberFormatException is thrown before any
        // request. The range runs from toDate(year) to toDate(year + 1), for example 2023 and
        // 2024, each formatted with false.
        int parseInt = Integer.parseInt(selectedYear);
        // The response goes to the presenter through a TaggedDelegate created with tag 22.
        AppApi.instance.getRedbagSendHistory(DateUtils.format(DateUtils.toDate(parseInt), false), DateUtils.format(DateUtils.toDate(parseInt + 1), false), i, new TaggedDelegate(22, redbagCreatePresenter));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        RedbagCreateFragment redbagCreateFragment = this.fragment;
        ((RedbagCreatePresenter) redbagCreateFragment.presenter).loadSendHistory(redbagCreateFragment.getSelectedYear());
    }
}
