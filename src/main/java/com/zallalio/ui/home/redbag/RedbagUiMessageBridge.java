/*
 * Exposes postMessage to the page's JavaScript and forwards each call to the UI thread as
 * UiStepTask step 11.
 */
package com.zallalio.ui.home.redbag;

import android.webkit.JavascriptInterface;

public final class RedbagUiMessageBridge {
    public final RedbagWebviewActivity activity;

    public RedbagUiMessageBridge(RedbagWebviewActivity activity) {
        this.activity = activity;
    }

    /**
     * JavaScript interface calls arrive off the UI thread, hence runOnUiThread.
     */
    @JavascriptInterface
    public void postMessage(String message) {
        Runnable r = new androidx.activity.UiStepTask(11, this);
        this.activity.runOnUiThread(r);
    }
}
