/*
 * Shows the red-packet H5 pages inside a WebView and relays results between the page and
 * RedbagWebviewPresenter. initData picks the page URL, and initView configures the WebView through
 * initWebView before loading that URL with an Accept-Language header. initWebView sets the session
 * cookies, clients and JavaScript bridge objects. Presenter results arrive through the RedbagView
 * methods, which close the loading dialog and post a runnable to the UI thread, where a mode
 * number chooses the work; request failures reload the page, and onDestroy tears the WebView down.
 */
package com.zallalio.ui.home.redbag;

import androidx.viewbinding.ViewBindings;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.motion.widget.i0_2;

import com.common.widgets.NetworkErrorListener;
import com.common.widgets.VerifyCodeEditText;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseMvpActivity;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.RedbagCreateInfo;
import com.zallalio.bean.rsp.RedbagInfo;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.redbag.presenter.RedbagWebviewPresenter;
import com.zallalio.widgets.BottomDialog;
import com.zallalio.wallet.R;

import app.listener.TaggedDelegate;
import app.task.BioServiceBinder;
import app.task.DispatchRunnable;
import app.redbag.RedbagWebviewCallback;
import app.util.AppUtils;
import app.util.JsonEncoder;

import web.RedbagWebChromeClient;

import common.AppInfo;

import app.redbag.view.RedbagView;

import binding.PopSendRedbagBinding;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RedbagWebviewActivity extends BaseMvpActivity<RedbagWebviewPresenter> implements RedbagView {
    /**
     * These are the type codes carried in the "type" extra. initData maps each code to a page, and
     * create is also the fallback when the extra is absent, since getIntExtra defaults to 1.
     */
    public static final int create = 1;
    public static final int receive = 2;
    public static final int redirect = 3;
    public static final int receive_detail = 4;
    public static final int create_detail = 5;


    public androidx.coordinatorlayout.widget.h_2 binding;
    public PopSendRedbagBinding inputBinding;

    public String url;

    public BottomDialog loadingView;

    @Override
    public RedbagWebviewPresenter createPresenter() {
        return new RedbagWebviewPresenter();
    }

    /**
     * data is the encryptedId or path part that initData appends to the page URL. It may be null,
     * as for the create type, which ignores it.
     */
    public static void start(Activity activity, int type, String data) {
        Intent intent = new Intent(activity, RedbagWebviewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    public View bindView() {
        View view = getLayoutInflater().inflate(R.layout.activity_redbag_webview, null, false);
        // id tracks the view being looked up so the exception names the first one missing from the
        // layout.
        int id = R.id.header;
        View header = ViewBindings.findChildViewById(view, R.id.header);
        if (header != null) {
            i0_2 headerBinding = i0_2.b(header);
            id = R.id.seekbar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekbar);
            if (seekBar != null) {
                id = R.id.web_view;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
                if (webView != null) {
                    RelativeLayout root = (RelativeLayout) view;
                    binding = new androidx.coordinatorlayout.widget.h_2(root, headerBinding, seekBar, webView);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {
        // A caller-supplied "url" extra is used only when isRedbagPage accepts it. Otherwise, for
        // example when it is an http link or points at another host, the page is built from "type"
        // and "data".
        if (getIntent().hasExtra("url") && isRedbagPage(getIntent().getStringExtra("url"))) {
            url = getIntent().getStringExtra("url");
        } else {
            // Unknown type values fall through to the create page. For receive, redirect and the
            // two detail types, the "data" extra is joined through BioServiceBinder.concat to a
            // fixed page prefix.
            int type = getIntent().getIntExtra("type", 1);
            if (type == receive) {
                url = BioServiceBinder.concat("https://h5.samplewallet.example/red-packet/receive?encryptedId=",
                        getIntent().getStringExtra("data"));
            } else if (type == redirect) {
                url = BioServiceBinder.concat("https://h5.samplewallet.example/red-packet/redirect?encryptedId=",
                        getIntent().getStringExtra("data"));
            } else if (type == receive_detail) {
                url = BioServiceBinder.concat("https://h5.samplewallet.example/red-packet/receive/result?encryptedId=",
                        getIntent().getStringExtra("data"));
            } else if (type == create_detail) {
                url = BioServiceBinder.concat("https://h5.samplewallet.example/red-packet/", getIntent().getStringExtra("data"));
            } else {
                url = "https://h5.samplewallet.example/red-packet/create";
            }
        }
    }

    /**
     * Accepts only an https link whose host matches the red-packet host, ignoring case. A null
     * link, or one with no scheme or host, is rejected because equalsIgnoreCase returns false for
     * null.
     */
    private static boolean isRedbagPage(String link) {
        if (link == null) {
            return false;
        }
        Uri uri = Uri.parse(link);
        return "https".equalsIgnoreCase(uri.getScheme())
                && "h5.samplewallet.example".equalsIgnoreCase(uri.getHost());
    }

    @Override
    public void initView() {
        ((RelativeLayout) ((i0_2) binding.b).b).setOnClickListener(v -> finish());
        // Settings, cookies and bridges must be in place before loadUrl; otherwise the first page
        // load would run without the session cookies or the JavaScript objects the page calls.
        initWebView();
        String lang = Zallalio.app().isZh() ? "zh-CN" : "en-US";
        Map<String, String> headers = Map.of("Accept-Language", lang);

        ((WebView) binding.d).loadUrl(url, headers);
    }


    /**
     * The asset list is handed to RedbagTaskRunnable mode 4 on the UI thread after the loading
     * dialog is closed.
     */
    @Override
    public void updateAssetList(List<Asset> assets) {
        closeLoading();
        runOnUiThread(new RedbagTaskRunnable(4, this, assets));
    }

    // 发送验证码-红包

    /**
     * 创建红包-发送验证码
     *
     * @param redbagCreateInfo 红包信息
     */
    public static void requestCreateRedbag(RedbagWebviewActivity that, RedbagCreateInfo redbagCreateInfo) {
        // This only starts the verification-code request; the codes the user enters are read later
        // by confirmRedbagCreate.
        that.mPresenter.sendRedbagVerifyCode(redbagCreateInfo);
    }


    // 发送验证码-红包-回调
    @Override
    public void onSendVerifyCodeSuccess(RedbagCreateInfo redbag) {
        // 关闭加载动画
        closeLoading();
        runOnUiThread(new RedbagTaskRunnable(0, this, redbag));
    }


    /**
     * 创建红包-提交
     */
    public static void confirmRedbagCreate(RedbagWebviewActivity that, RedbagCreateInfo redbagCreateInfo) {
        // inputBinding must already be set, and both code fields must return non-null text, or a
        // NullPointerException is thrown before any request is sent.
        Editable emailText = ((VerifyCodeEditText) that.inputBinding.etEmailCode).getText();
        Objects.requireNonNull(emailText);
        String emailCode = emailText.toString();
        Editable twoFaText = ((VerifyCodeEditText) that.inputBinding.etGoogleCode).getText();
        Objects.requireNonNull(twoFaText);
        String twoFaCode = twoFaText.toString();
        RedbagWebviewPresenter presenter = that.mPresenter;
        // The codes are written onto the same RedbagCreateInfo that is then encoded to JSON, so
        // the request carries both of them. The presenter's view shows the loading dialog, and the
        // reply goes to RedbagWebviewCallback mode 0.
        redbagCreateInfo.setEmailCode(emailCode);
        redbagCreateInfo.setGoogleCode(twoFaCode);
        ((RedbagView) presenter.getView()).showLoading();
        AppApi.instance.sendRedbag(JsonEncoder.INSTANCE.encode(redbagCreateInfo), new RedbagWebviewCallback(presenter, 0));
    }

    // 红包发送成功
    @Override
    public void redPacketCreateSuccess(Result<RedbagInfo> radPacketResult) {
        // 关闭加载动画
        closeLoading();
        // RedbagTaskRunnable mode 3 handles the created red packet on the UI thread, just as mode
        // 0 above handles a sent verification code.
        runOnUiThread(new RedbagTaskRunnable(3, this, radPacketResult));
    }

    // 红包发送失败
    @Override
    public void redPacketCreatedFail(int code, String msg) {
        // 关闭加载动画
        closeLoading();
        // The error code and message go to DispatchRunnable mode 2 on the UI thread.
        runOnUiThread(new DispatchRunnable(this, code, msg, 2));
    }

    // 请求网络错误
    @Override
    public void networkError() {
        super.networkError();
        // Both failure paths run the base handling first and then reload the current page on the
        // UI thread, because WebView calls must be made there.
        runOnUiThread(() -> ((WebView) binding.d).reload());
    }

    @Override
    public void onRequestFailure(String message) {
        super.onRequestFailure(message);
        runOnUiThread(() -> ((WebView) binding.d).reload());
    }


    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        WebSettings settings = ((WebView) binding.d).getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，只从网络获取数据
        settings.setJavaScriptEnabled(true);//允许网页使用js代码
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDomStorageEnabled(true);//启用 DOM 存储 API
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        settings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        settings.setDomStorageEnabled(true);  //开启DomStorage缓存
        settings.setDisplayZoomControls(false);//隐藏缩放按钮
        settings.setDefaultTextEncodingName("utf-8");//设置网页编码格式

        String webView = (this.url.startsWith("https") ? "https://" : "http://") + Uri.parse(this.url).getHost();
        SharedPreferences prefs = Zallalio.app().sp().prefs;
        String tdToken = prefs.getString("tdToken", "");
        // A stored tdToken is decoded before use. When none is stored, the cookie is still set,
        // with an empty value.
        if (!TextUtils.isEmpty(tdToken)) {
            tdToken = AppInfo.decode(tdToken);
        }
        String otherToken = "tdToken=" + (!TextUtils.isEmpty(tdToken) ? tdToken : "");
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.setCookie(webView, otherToken);

        // The session token and a SHA-256 hex digest of the user id are added as more cookies for
        // the same origin. flush then writes all of them to storage before the page loads.
        String cookie = "token=" + Zallalio.app().sp().getToken();
        manager.setCookie(webView, cookie);

        String uid = "Uid=" + AppUtils.sha256Hex(Zallalio.app().getUserInfo().getUserId());
        manager.setCookie(webView, uid);

        manager.flush();

        // This replaces the whole user agent string, so the page sees this value instead of the
        // WebView default.
        settings.setUserAgentString("samplewallet/Android");


        ((WebView) binding.d).setScrollbarFadingEnabled(true);//设置滚动条的样式
        //滚动条在WebView内侧显示
        ((WebView) binding.d).setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        ((WebView) binding.d).setDrawingCacheEnabled(true);

        ((WebView) binding.d).setWebViewClient(new RedbagWebViewClient(this));
        ((WebView) binding.d).setWebChromeClient(new RedbagWebChromeClient(this, 1));

        ((WebView) binding.d).addJavascriptInterface(new RedbagAssetListBridge(this), "getAssetsList");
        ((WebView) binding.d).addJavascriptInterface(new RedbagCreateBridge(this), "createLaisee");
        ((WebView) binding.d).addJavascriptInterface(new RedbagUiMessageBridge(this), "toCreateLaisee");
        ((WebView) binding.d).addJavascriptInterface(new RedbagReceiveBridge(this), "receiveLaiseeRes");
        ((WebView) binding.d).addJavascriptInterface(new RedbagShareBridge(this), "webShare");
        ((WebView) binding.d).addJavascriptInterface(new RedbagCopyBridge(this), "copy");



        ((WebView) binding.d).addJavascriptInterface(new RedbagUiMessageBridge(this), "share");
    }

    @Override
    public void onDestroy() {
        ((WebView) binding.d).loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        ((WebView) binding.d).clearCache(true);
        ((WebView) binding.d).clearHistory();
        ((WebView) binding.d).clearFormData();
        ((WebView) binding.d).destroy();
        // The WebView is blanked, its cache, history and form data are cleared, and it is
        // destroyed before the base onDestroy runs.
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history. Only when there is no earlier page is the
        // key passed on to the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && ((WebView) binding.d).canGoBack()) {
            ((WebView) binding.d).goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    NetworkErrorListener listener = new TaggedDelegate(29, this);
}
