/*
 * Presenter for MainActivity that starts work as soon as it is constructed. A timer runs a
 * PeriodicTask every 15 seconds after a first 15-second delay, and an app version check is sent
 * with the installed version name. currencyList caches the fiat list that NetCallback stores.
 */
package com.zallalio.ui;

import android.app.Activity;

import info.AppInfo;

import com.zallalio.base.BasePresenter;
import com.zallalio.net.AppApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MainPresenter extends BasePresenter<MainView> {
    public final Timer priceTimer;
    public final Activity activity;
    public List currencyList = new ArrayList<>();

    public MainPresenter(Activity activity) {
        this.activity = activity;
        // 周期更新汇率
        priceTimer = new Timer();
        priceTimer.schedule(new PeriodicTask(0, this), 15000L, 15000L);
        // 检查更新
        AppApi.instance.getAppVersionInfo(AppInfo.getPackageInfo().versionName, new NetCallback(this, 0));
    }
}
