package com.zallalio.base;

import android.app.Dialog;

import androidx.fragment.app.q_2;
import androidx.fragment.app.w0_2;

import com.zallalio.widgets.LoadingDialog;

/**
 * Runs on the UI thread. Action 0 shows a loading dialog and any other value dismisses the current
 * one.
 */
public final class LoadingTask implements Runnable {
    public final int action;
    public final BaseActivity activity;

    public LoadingTask(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = this.activity;
        switch (action) {
            case 0:
                {
                    // Show a non-cancelable loading dialog
                    int defaultCode = BaseActivity.defaultCode;
                    LoadingDialog loadingDialog = new LoadingDialog();
                    // Each show replaces the stored dialog, so a later dismiss acts only on the
                    // newest one.
                    baseActivity.loadingDialog = loadingDialog;
                    loadingDialog.g = false;
                    Dialog dialog = loadingDialog.l_2;
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                    q_2 loading = baseActivity.loadingDialog;
                    w0_2 supportFragmentManager = baseActivity.getSupportFragmentManager();
                    loading.n = false;
                    loading.o = true;
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                    transaction.p = true;
                    // The dialog is added under the tag "dialog".
                    transaction.g(0, loading, "dialog", 1);
                    transaction.e(false);
                    return;
                }
            default:
                {
                    // Dismiss the loading dialog
                    q_2 loading = baseActivity.loadingDialog;
                    // The null check covers a dismiss that arrives before any dialog was shown.
                    if (loading != null) {
                        loading.j(false, false);
                    }
                    return;
                }
        }
    }
}
