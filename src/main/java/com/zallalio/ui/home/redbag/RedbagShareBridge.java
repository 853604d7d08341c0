/*
 * Posts share requests from the page, with their JSON text, to the UI thread as a mode 6
 * RedbagTaskRunnable, since JavaScript interface calls arrive off the main thread.
 */
package com.zallalio.ui.home.redbag;

import android.webkit.JavascriptInterface;

public final class RedbagShareBridge {
    public final RedbagWebviewActivity activity;

    public RedbagShareBridge(RedbagWebviewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        Runnable r = new RedbagTaskRunnable(6, this, message);
        this.activity.runOnUiThread(r);
    }
}
