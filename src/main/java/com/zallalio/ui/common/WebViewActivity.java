package com.zallalio.ui.common;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

import app.adapter.DispatchClickListener;

import com.zallalio.base.CommonActivity;
import com.zallalio.wallet.R;

/**
 * Shows the web page of the "url" extra (agreement, privacy policy, banners, questionnaires). The
 * header shows the page's title.
 */
public class WebViewActivity extends CommonActivity {
    public i0_2 header;
    public WebView webView;
    public String url;

    @Override
    public View bindView() {
        View view = getLayoutInflater().inflate(R.layout.activity_webview, null, false);
        // id always names the view being looked up, so the exception names the missing one.
        int id = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, R.id.header);
        if (headerView != null) {
            i0_2 headerBinding = i0_2.b(headerView);
            id = R.id.web_view;
            WebView web = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
            if (web != null) {
                header = headerBinding;
                webView = web;
                return (LinearLayout) view;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        ((RelativeLayout) header.b).setOnClickListener(new DispatchClickListener(2, this));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                ((TextView) header.f_2).setText(title);
            }
        });
        // Without a url nothing is loaded and the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is stopped and freed with the page, so it does not keep loading.
        webView.destroy();
        super.onDestroy();
    }
}
