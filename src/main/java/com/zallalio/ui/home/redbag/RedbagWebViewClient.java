/*
 * Intercepts navigation in the redbag WebView. Web URLs load normally, one app path starts a
 * credit-rating check, and other schemes are opened as Android intents parsed from the URL.
 */
package com.zallalio.ui.home.redbag;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zallalio.net.AppApi;
import com.zallalio.ui.home.transfer.TaggedDelegate;
import com.zallalio.wallet.R;
import com.zallalio.widgets.CommonDialog;

import java.net.URISyntaxException;
import java.util.Objects;

public final class RedbagWebViewClient extends WebViewClient {
    public final RedbagWebviewActivity activity;

    public RedbagWebViewClient(RedbagWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intent intent;
        String url = request.getUrl().toString();
        RedbagWebviewActivity owner = this.activity;
        // Any URL starting with http or ftp goes to the default handling, which lets the WebView
        // load it itself.
        if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp"))
            return super.shouldOverrideUrlLoading(view, request);

        try {
            Uri uri = Uri.parse(url);
            if (Objects.equals(uri.getPath(), "/credit-rating/landingpage")) {
                owner.showLoading();
                AppApi.instance.checkRatingState(new TaggedDelegate(6, owner));
                return true;
            }
            // Parses intent: URIs and plain URIs alike into an Intent; a malformed URL falls back
            // to default loading instead of throwing.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        // Only let the system resolve the target; the page may not pick a component
        intent.setComponent(null);
        intent.setSelector(null);
        // Only browsable targets are reached, and the page may not grant URI permissions
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        // When no app can handle the intent, a tips dialog with a single acknowledge button is
        // shown instead.
        try {
            owner.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String title = owner.getString(R.string.title_tips);
            String cnt = owner.getString(R.string.tips_app_start_fail);
            CommonDialog cd = new CommonDialog(owner, title, cnt, R.string.btn_i_known, false, null);
            cd.show();
        }
        // True in both outcomes, so the WebView never tries to load the non-web URL itself.
        return true;
    }
}
