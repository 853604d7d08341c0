/*
 * Click handler for RedbagWebviewActivity, where action selects the behaviour. 0 steps back in the
 * WebView's history and finishes only when there is nothing to go back to. 1 dismisses the
 * activity's loadingView. Any other value pastes the clipboard text from AppUtils into the
 * etGoogleCode field of inputBinding.
 */
package com.zallalio.ui.home.redbag;

import android.view.View;
import android.webkit.WebView;

import com.common.widgets.VerifyCodeEditText;

import app.util.AppUtils;

public final class RedbagWebviewClickListener implements View.OnClickListener {

    public final RedbagWebviewActivity activity;

    public final int action;

    public RedbagWebviewClickListener(RedbagWebviewActivity redbagWebviewActivity, int i) {
        this.action = i;
        this.activity = redbagWebviewActivity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0:
                RedbagWebviewActivity redbagWebviewActivity = this.activity;

                // Back navigation stays inside the web content first. After loading page A and
                // then page B, one click returns to A and the next one closes the screen.
                if (((WebView) redbagWebviewActivity.binding.d).canGoBack()) {

                    ((WebView) redbagWebviewActivity.binding.d).goBack();
                } else {
                    redbagWebviewActivity.finish();
                }
                return;
            case 1:
                this.activity.loadingView.dismiss();
                return;
            default:
                // Needs inputBinding to be set. setText replaces whatever the field held.
                RedbagWebviewActivity webviewActivity = this.activity;
                ((VerifyCodeEditText) webviewActivity.inputBinding.etGoogleCode).setText(AppUtils.getClipboardText(webviewActivity));
                return;
        }
    }
}
