/*
 * Base activity: onCreate sets the window flags, sets the view returned by bindView, then calls
 * initData before initView, so data prepared in initData is ready when the views are wired.
 * Loading dialogs and toasts are posted with runOnUiThread, so they can be requested from
 * background threads. showLoading and closeLoading share the loadingDialog field through
 * LoadingTask. attachBaseContext wraps the context with the app language before anything else uses
 * it.
 */
package com.zallalio.base;

import app.task.DispatchTask;

import app.adapter.DispatchCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zallalio.wallet.R;
import com.zallalio.widgets.CommonDialog;
import com.zallalio.widgets.LoadingDialog;

import app.util.AppUtils;

public abstract class BaseActivity extends AppCompatActivity {
    public static final int defaultCode = 0;
    public LoadingDialog loadingDialog;

    public abstract View bindView();

    public void closeLoading() {
        runOnUiThread(new LoadingTask(this, 1));
    }

    public abstract void initData();

    public abstract void initView();

    /**
     * Closes any open loading dialog before showing the network-error toast, so the screen is not
     * left blocked.
     */
    public void networkError() {
        closeLoading();
        showToast(getString(R.string.tips_network_error));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Light status bar over a full-screen layout
        getWindow().getDecorView().setSystemUiVisibility(9216);
        super.onCreate(bundle);
        setContentView(bindView());
        initData();
        initView();
    }

    public void onRequestFailure(String message) {
        closeLoading();
        showToast(message);
    }

    public void showLoading() {
        Fragment dialog = this.loadingDialog;
        // A new dialog is posted only when none exists yet or the stored one is not currently
        // visible.
        if (dialog == null || !dialog.isVisible()) {
            runOnUiThread(new LoadingTask(this, 0));
        }
    }

    public void showOpenPermissionDialog(int resId) {
        new CommonDialog(this, getString(resId), new DispatchCallback(1, this)).show();
    }

    public void showStateToast(boolean success, String message) {
        runOnUiThread(new StateToast(this, success, message));
    }

    public void showToast(String msg) {
        runOnUiThread(new DispatchTask(6, this, msg));
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(AppUtils.applyAppLanguage(context));
    }
}
