/*
 * Posts copy requests from the page to the UI thread as a mode 5 RedbagTaskRunnable, since
 * JavaScript interface calls arrive off the main thread.
 */
package com.zallalio.ui.home.redbag;

import android.webkit.JavascriptInterface;

public final class RedbagCopyBridge {
    public final RedbagWebviewActivity activity;

    public RedbagCopyBridge(RedbagWebviewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        Runnable r = new RedbagTaskRunnable(5, this, message);
        this.activity.runOnUiThread(r);
    }
}
