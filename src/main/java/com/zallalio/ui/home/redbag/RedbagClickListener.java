/*
 * Sends a click on the verification popup to one of two static activity calls, chosen by mode: 0
 * calls requestCreateRedbag and any other value calls confirmRedbagCreate. RedbagTaskRunnable uses
 * mode 0 for the get-code button and 1 for the OK button, each holding the same RedbagCreateInfo.
 */
package com.zallalio.ui.home.redbag;

import android.view.View;

import com.zallalio.bean.rsp.RedbagCreateInfo;

public final class RedbagClickListener implements View.OnClickListener {
    public final int mode;
    public final RedbagWebviewActivity activity;
    public final RedbagCreateInfo info;

    public RedbagClickListener(RedbagWebviewActivity activity, RedbagCreateInfo info, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                RedbagWebviewActivity.requestCreateRedbag(activity, info);
                break;
            default:
                RedbagWebviewActivity.confirmRedbagCreate(activity, info);
        }
    }
}
