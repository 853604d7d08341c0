/*
 * Connects RedbagReceiveFragment's refresh, retry and load-more callbacks to its presenter and to
 * the network API; each of them uses the year selected in the hosting activity.
 */
package com.zallalio.ui.home.redbag;

import com.google.android.material.datepicker.RedbagWaitListCallback;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.redbag.presenter.RedbagReceivePresenter;
import com.zallalio.widgets.ActionTask;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Mirrors RedbagCreateListener. execute and onRefresh reload from the first page, and onLoadMore
 * requests the next one.
 */
public final class RedbagReceiveListener implements ActionTask, OnLoadMoreListener, OnRefreshListener {

    public final RedbagReceiveFragment fragment;

    public RedbagReceiveListener(RedbagReceiveFragment redbagReceiveFragment) {
        this.fragment = redbagReceiveFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // There is no binding check as in loadData; these listeners are attached in initView,
        // after binding exists.
        RedbagReceiveFragment redbagReceiveFragment = this.fragment;
        ((RedbagReceivePresenter) redbagReceiveFragment.presenter).loadWaitReceiveList(redbagReceiveFragment.getSelectedYear());
    }

    @Override
    public void execute() {
        RedbagReceiveFragment redbagReceiveFragment = this.fragment;
        ((RedbagReceivePresenter) redbagReceiveFragment.presenter).loadWaitReceiveList(redbagReceiveFragment.getSelectedYear());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        RedbagReceiveFragment redbagReceiveFragment = this.fragment;
        RedbagReceivePresenter redbagReceivePresenter = (RedbagReceivePresenter) redbagReceiveFragment.presenter;
        String selectedYear = redbagReceiveFragment.getSelectedYear();
        // The presenter's page is advanced before the request: from page 1, the request asks for
        // page 2 and page already reads 2.
        int i = redbagReceivePresenter.page + 1;
        redbagReceivePresenter.page = i;
        // The year string is parsed to an int, so a non-numeric or null year throws
        // NumberFormatException here. The request goes straight to AppApi, with a
        // RedbagWaitListCallback that holds the presenter and the new page.
        AppApi.instance.getWaitReceiveList(new RedbagWaitListCallback(redbagReceivePresenter, i, Integer.parseInt(selectedYear)));
    }
}
