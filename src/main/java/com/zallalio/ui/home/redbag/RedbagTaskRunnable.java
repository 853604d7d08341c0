/*
 * Carries out one of several UI jobs for the redbag screens, chosen by an integer mode and applied
 * to an untyped target and payload that each branch casts to its own types. Mode 0 builds and
 * shows the verification-code popup on the webview activity, and mode 1 refreshes a fragment's
 * list. Modes 2 to 4 push text into the page's WebView: modes 3 and 4 wrap a payload in a JSON
 * event and post a mode-2 instance onto the WebView to deliver it. Modes 5 and 6 serve the page
 * bridges by copying text or opening a share chooser. Each mode must get the target and payload
 * types its branch expects, or the cast throws ClassCastException.
 */
package com.zallalio.ui.home.redbag;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson2.JSONObject;
import com.common.widgets.VerifyCodeEditText;
import com.common.widgets.VerifyCountDownTimer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zallalio.Zallalio;
import com.zallalio.bean.Event;
import com.zallalio.bean.rsp.RedbagCreateInfo;
import com.zallalio.bean.rsp.Result;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;
import com.zallalio.widgets.LoadView;

import app.popup.DrabelioCallback;
import app.util.AppUtils;
import app.util.ResultParser;
import binding.PopSendRedbagBinding;
import encoding.KeyboardHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every branch touches views, so instances are handed to UI-thread runners such as View.post, as
 * modes 3 and 4 do here.
 */
public final class RedbagTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 5 pick their own case, and any other value, 6
     * included, takes the share branch because default falls into case 6.
     */
    public final int mode;
    /**
     * Target and payload are cast in run() to the types the chosen mode needs; for example, mode 1
     * needs a BaseRedbagFragment and a List.
     */
    public final Object target;
    public final Object payload;

    public RedbagTaskRunnable(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Escapes text so it can sit inside the single-quoted JavaScript string literal that mode 2
     * builds; for example, a'b becomes a\'b. Null yields the four characters null, which inside
     * the quotes is the string 'null', not JavaScript null.
     */
    private static String escapeJsString(String s) {
        if (s == null) {
            return "null";
        }
        // Sixteen spare chars leave room for a few escapes before the builder has to grow.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < 0x20 || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04X", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RedbagWebviewActivity activity = (RedbagWebviewActivity) this.target;
                RedbagCreateInfo info = (RedbagCreateInfo) this.payload;
                activity.showToast(activity.getString(R.string.tips_send_code_success));
                String account = Zallalio.app().getUserInfo().getUserAccount();
                info.setAccount(account);
                // Inflated with no parent and attachToRoot false, so the view is attached nowhere
                // until the dialog gets it.
                View view = activity.getLayoutInflater().inflate(R.layout.pop_send_redbag, null, false);
                // Bind the popup views; the first missing one is reported by its resource name
                int missingId = R.id.btn_get_verify_code;
                TextView btnGetVerifyCode = (TextView) ViewBindings.findChildViewById(view, R.id.btn_get_verify_code);
                if (btnGetVerifyCode != null) {
                    // missingId is moved forward before each lookup, so when a lookup returns null
                    // it still names that view; for example, if btn_paste is absent the chain
                    // stops with missingId equal to R.id.btn_paste.
                    missingId = R.id.btn_ok;
                    Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
                    if (btnOk != null) {
                        missingId = R.id.btn_paste;
                        TextView btnPaste = (TextView) ViewBindings.findChildViewById(view, R.id.btn_paste);
                        if (btnPaste != null) {
                            missingId = R.id.et_email_code;
                            VerifyCodeEditText etEmailCode = (VerifyCodeEditText) ViewBindings.findChildViewById(view, R.id.et_email_code);
                            if (etEmailCode != null) {
                                missingId = R.id.et_google_code;
                                VerifyCodeEditText etGoogleCode = (VerifyCodeEditText) ViewBindings.findChildViewById(view, R.id.et_google_code);
                                if (etGoogleCode != null) {
                                    missingId = R.id.img_close;
                                    ImageView imgClose = (ImageView) ViewBindings.findChildViewById(view, R.id.img_close);
                                    if (imgClose != null) {
                                        missingId = R.id.ll_email;
                                        // ll_email, ll_google, tv_email_code_err and tv_title are
                                        // only checked for presence; the binding constructor takes
                                        // none of them.
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_email) != null) {
                                            missingId = R.id.ll_google;
                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_google) != null) {
                                                missingId = R.id.pop_view;
                                                LinearLayout popView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pop_view);
                                                if (popView != null) {
                                                    missingId = R.id.tv_email_code_err;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_email_code_err) != null) {
                                                        missingId = R.id.tv_email_lab;
                                                        TextView tvEmailLab = (TextView) ViewBindings.findChildViewById(view, R.id.tv_email_lab);
                                                        if (tvEmailLab != null) {
                                                            missingId = R.id.tv_title;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                                                // The binding and the dialog are stored on the
                                                                // activity, and each listener below is given the
                                                                // activity and, where needed, the create info rather
                                                                // than the views themselves.
                                                                PopSendRedbagBinding inputBinding = activity.inputBinding = new PopSendRedbagBinding((LinearLayout) view, btnGetVerifyCode, btnOk, btnPaste, etEmailCode, etGoogleCode, imgClose, popView, tvEmailLab);
                                                                activity.loadingView = new BottomDialog(activity, (LinearLayout) inputBinding.root, (LinearLayout) inputBinding.popView);
                                                                ((ImageView) activity.inputBinding.imgClose).setOnClickListener(new RedbagWebviewClickListener(activity, 1));
                                                                ((TextView) activity.inputBinding.tvEmailLab).setText(activity.getString(R.string.lab_email_verify_code, AppUtils.maskEmail(info.getAccount())));
                                                                ((TextView) activity.inputBinding.btnGetVerifyCode).setOnClickListener(new RedbagClickListener(activity, info, 0));
                                                                ((TextView) activity.inputBinding.btnPaste).setOnClickListener(new RedbagWebviewClickListener(activity, 2));
                                                                ((VerifyCodeEditText) activity.inputBinding.etEmailCode).setOnTextInputListener(activity.listener);
                                                                ((VerifyCodeEditText) activity.inputBinding.etGoogleCode).setOnTextInputListener(activity.listener);
                                                                ((Button) activity.inputBinding.btnOk).setOnClickListener(new RedbagClickListener(activity, info, 1));
                                                                // The popup is shown over the activity's loadView
                                                                // layout only after every listener is set, and the
                                                                // keyboard is then raised on the email-code field.
                                                                activity.loadingView.show((RelativeLayout) activity.binding.loadView);
                                                                KeyboardHelper.getInstance().showSoftInput(activity, (VerifyCodeEditText) activity.inputBinding.etEmailCode);
                                                                // Starts the resend countdown on the get-code button
                                                                // right away, because this branch opens with the
                                                                // code-sent toast.
                                                                if (activity.inputBinding != null) {
                                                                    new VerifyCountDownTimer(activity, (TextView) activity.inputBinding.btnGetVerifyCode).start();
                                                                }
                                                                // Reminds the user to bind Google 2FA when the
                                                                // stored user info says it is not bound; the popup
                                                                // stays open either way.
                                                                if (!Zallalio.app().sp().getUserInfo().isBindGoogle2fa())
                                                                    activity.showToast(activity.getString(R.string.tips_bind_google_2fa));
                                                                // Leaves the switch on success; only a failed lookup
                                                                // falls out of the nested ifs to the throw below.
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Turns the id into its full resource name, of the form package:id/btn_ok, so the
                // exception names the view that is missing.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // Ends the loading view and any pull-to-refresh or load-more animation first,
                // whether or not the list turns out empty.
                BaseRedbagFragment fragment = (BaseRedbagFragment) this.target;
                ((LoadView) fragment.binding.loadView).dismiss();
                ((SmartRefreshLayout) fragment.binding.refreshLayout).closeHeaderOrFooter();
                List list = (List) this.payload;
                // When AppUtils.isListEmpty reports the list empty, the old entries are cleared
                // and the empty-state scroll view is shown with its text in bold italic. Otherwise
                // the list is shown and that view is hidden.
                if (AppUtils.isListEmpty(list)) {
                    fragment.clearList();
                    ((ScrollView) ((DrabelioCallback) fragment.binding.drabelioCallback).fragment).setVisibility(View.VISIBLE);
                    ((TextView) ((DrabelioCallback) fragment.binding.drabelioCallback).response).setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
                } else {
                    // The raw List is cast to ArrayList, so a payload of any other List type fails
                    // here with ClassCastException.
                    fragment.showList((ArrayList) list);
                    ((ScrollView) ((DrabelioCallback) fragment.binding.drabelioCallback).fragment).setVisibility(View.GONE);
                }
                break;
            case 2:
                RedbagWebviewActivity activity2 = (RedbagWebviewActivity) this.target;
                String message = (String) this.payload;
                // Wraps the escaped text in a postMessage call; for example, {"a":1} becomes
                // window.postMessage('{\"a\":1}', '*');. evaluateJavascript has to run on the
                // WebView's thread, and the null callback means its result is ignored.
                String postMessageCmd = "window.postMessage('" + escapeJsString(message) + "', '*');";
                ((WebView) activity2.binding.webView).evaluateJavascript(postMessageCmd, null);
                break;
            case 3:
                RedbagWebviewActivity activity3 = (RedbagWebviewActivity) this.target;
                Result result = (Result) this.payload;
                // Queues UiStepTask step 10 on the UI thread before the event is built and sent.
                activity3.runOnUiThread(new androidx.activity.UiStepTask(10, activity3));
                Event msg = new Event();
                msg.setEventName("laiseeCreated");
                msg.setPayload(result);
                // The event is serialized to JSON with Gson and handed to a mode-2 runnable posted
                // to the WebView, so the JavaScript call runs on the view's thread.
                String json = ResultParser.gson.toJson(msg);
                ((WebView) activity3.binding.webView).post(new RedbagTaskRunnable(2, activity3, json));
                // A local broadcast with this action tells in-process receivers that a redbag was
                // created; it carries no extras.
                Intent intent = new Intent("com.zallalio.redbag.created");
                LocalBroadcastManager.getInstance(activity3).sendBroadcast(intent);
                break;
            case 4:
                RedbagWebviewActivity activity4 = (RedbagWebviewActivity) this.target;
                List list2 = (List) this.payload;
                // Same delivery as mode 3: the list becomes the payload of a setAssetsList event,
                // sent to the page as JSON.
                Event event = new Event();
                event.setEventName("setAssetsList");
                event.setPayload(list2);
                String json2 = ResultParser.gson.toJson(event);
                ((WebView) activity4.binding.webView).post(new RedbagTaskRunnable(2, activity4, json2));
                break;
            case 5:
                RedbagCopyBridge bridge = (RedbagCopyBridge) this.target;
                RedbagWebviewActivity activity5 = bridge.activity;
                String content = (String) this.payload;
                // Any failure while copying is swallowed, and the success toast is then skipped
                // because it follows the copy inside the try.
                try {
                    AppUtils.copyToClipboard(activity5, content);
                    activity5.showToast(activity5.getString(R.string.tips_copy_success));
                } catch (Exception ignored) {
                }
                break;
            default:
            case 6:
                RedbagShareBridge bridge2 = (RedbagShareBridge) this.target;
                String data = (String) this.payload;
                try {
                    // data must be JSON object text with a url field; for example, {"url":"x"}
                    // shares x as plain text. Parse errors and a failed chooser launch are caught
                    // below, so a bad request does nothing.
                    String shareUrl = JSONObject.parse(data).getString("url");

                    Context context = bridge2.activity;
                    androidx.navigation.NavOptions.Builder navOptions = AppUtils.NAV_OPTIONS;
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, shareUrl);
                    context.startActivity(Intent.createChooser(share, context.getString(R.string.tips_share)));
                } catch (Exception ignored) {
                }
        }

    }
}
