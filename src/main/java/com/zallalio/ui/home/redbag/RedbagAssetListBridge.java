/*
 * Handles a JavaScript call from the page by asking the shared AssetManager for the asset list. It
 * passes a RedbagWebviewCallback built from the activity's presenter with mode 1, and the message
 * text is not read.
 */
package com.zallalio.ui.home.redbag;

import android.webkit.JavascriptInterface;

import app.home.handlers.AssetManager;
import app.redbag.RedbagWebviewCallback;
import com.zallalio.ui.home.redbag.presenter.RedbagWebviewPresenter;

public final class RedbagAssetListBridge {
    public final RedbagWebviewActivity activity;

    public RedbagAssetListBridge(RedbagWebviewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        RedbagWebviewPresenter presenter = (RedbagWebviewPresenter) this.activity.mPresenter;
        AssetManager.instance.getAssetList(new RedbagWebviewCallback(presenter, 1));
    }
}
