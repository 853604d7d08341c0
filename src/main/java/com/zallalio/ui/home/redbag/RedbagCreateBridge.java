/*
 * Turns a JSON message from the page into a RedbagCreateInfo with the shared Gson instance and
 * passes it to the presenter's sendRedbagVerifyCode. Any exception, whether from parsing, the
 * presenter cast or the presenter call itself, ends in a "data error" toast and does not reach the
 * WebView bridge.
 */
package com.zallalio.ui.home.redbag;

import android.webkit.JavascriptInterface;

import com.zallalio.bean.rsp.RedbagCreateInfo;
import com.zallalio.ui.home.redbag.presenter.RedbagWebviewPresenter;

import app.runtime.RuntimeChecks;
import app.util.ResultParser;

public final class RedbagCreateBridge {
    public final RedbagWebviewActivity activity;

    public RedbagCreateBridge(RedbagWebviewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        RedbagWebviewActivity owner = this.activity;
        RuntimeChecks.check();

        try {
            RedbagCreateInfo info = (RedbagCreateInfo) ResultParser.gson.fromJson(
                    message, RedbagCreateInfo.class);
            ((RedbagWebviewPresenter) owner.mPresenter).sendRedbagVerifyCode(info);
        } catch (Exception e) {
            owner.showToast("data error");
        }
    }
}
