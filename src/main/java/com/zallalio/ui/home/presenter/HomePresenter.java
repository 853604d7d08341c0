/*
 * Loads the home screen's data in a fixed order. While the app's price currency list is empty,
 * that list is fetched (HomeDataCallback mode 0); otherwise the asset list is loaded (mode 1).
 * showLoadingView controls whether a loading dialog is shown first.
 */
package com.zallalio.ui.home.presenter;

import com.zallalio.Zallalio;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.net.AppApi;

import app.home.handlers.AssetManager;
import handlers.HomeView;

import tasks.HomeDataCallback;

import app.util.AppUtils;

public class HomePresenter extends BasePresenter<HomeView> {

    /** 加载及刷新数据 */
    public final void loadData(boolean showLoadingView) {
        if (showLoadingView) {
            ((BaseView) getView()).showLoading();
        }
        if (AppUtils.isListEmpty(Zallalio.app().getPriceCurrencyList())) {
            AppApi.instance.getPriceCurrencyList(new HomeDataCallback(this, 0));
        } else {
            AssetManager.instance.getAssetList(new HomeDataCallback(this, 1));
        }
    }
}
