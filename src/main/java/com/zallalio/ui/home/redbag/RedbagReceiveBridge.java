/*
 * Sends a local broadcast with action com.zallalio.redbag.receive without reading the message
 * text. Only receivers registered with LocalBroadcastManager in this process get it.
 */
package com.zallalio.ui.home.redbag;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class RedbagReceiveBridge {
    public final RedbagWebviewActivity activity;

    public RedbagReceiveBridge(RedbagWebviewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        Intent i = new Intent("com.zallalio.redbag.receive");
        LocalBroadcastManager.getInstance(this.activity).sendBroadcast(i);
    }
}
