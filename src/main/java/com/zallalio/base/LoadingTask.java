/*
 * Runnable that shows or hides the activity's loading dialog: action 0 shows a new dialog, and any
 * other value dismisses the current one. Both branches share baseActivity.loadingDialog, so a
 * later hide task closes the dialog that an earlier show task created. It touches fragments, so it
 * has to run on the main thread.
 */
package com.zallalio.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zallalio.widgets.LoadingDialog;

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
                    LoadingDialog loadingDialog = new LoadingDialog();
                    // An earlier dialog is closed before it is replaced, so no dialog is left on
                    // screen without a reference.
                    if (baseActivity.loadingDialog != null) {
                        baseActivity.loadingDialog.dismissAllowingStateLoss();
                    }
                    baseActivity.loadingDialog = loadingDialog;
                    loadingDialog.setCancelable(false);
                    DialogFragment loading = baseActivity.loadingDialog;
                    FragmentManager supportFragmentManager = baseActivity.getSupportFragmentManager();
                    // Every dialog is shown with the tag "dialog".
                    loading.show(supportFragmentManager, "dialog");
                    return;
                }
            default:
                {
                    // Dismiss the loading dialog
                    DialogFragment loading = baseActivity.loadingDialog;
                    if (loading != null) {
                        // Allowing state loss avoids an exception when this runs after the
                        // activity has saved its state; the dismissed dialog stays in the field.
                        loading.dismissAllowingStateLoss();
                    }
                    return;
                }
        }
    }
}
