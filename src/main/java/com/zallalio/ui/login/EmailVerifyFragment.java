/*
 * Handles the email verification-code step. initData reads the target email, and createView builds
 * a MinePersonalBinding from fragment_email_verify. initView starts or reattaches a countdown on
 * the get-code button, shows the masked email in the tips text and wires VerifyClickHandler
 * indexes 0 to 3 plus a code-input listener. loginWithCode sends a preLogin request for the stored
 * email and hands the entered code to a PreLoginCallback. countDownTimer lives on the fragment
 * rather than on the view, so startCountDown can move an existing timer onto a rebuilt button, and
 * onDestroy cancels it.
 */
package com.zallalio.ui.login;

import androidx.viewbinding.ViewBindings;
import common.MinePersonalBinding;
import common.PreLoginCallback;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.util.AppUtils;
import app.util.JsonEncoder;

import com.bumptech.glide.EventLog;
import com.common.widgets.VerifyCodeEditText;
import com.common.widgets.VerifyCountDownTimer;
import com.zallalio.base.BaseFragment;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.transfer.TaggedDelegate;
import com.zallalio.ui.login.presenter.EmailVerifyPresenter;
import com.zallalio.wallet.R;

import encoding.KeyboardHelper;

import java.util.HashMap;

import l6.ResultDispatcher;
import loginui.VerifyClickHandler;

public class EmailVerifyFragment extends BaseMvpFragment<EmailVerifyPresenter> implements BaseView {
    public MinePersonalBinding binding;
    public VerifyCountDownTimer countDownTimer;
    /**
     * Stays null when the fragment has no arguments. It then reaches both maskEmail in initView
     * and the preLogin map as null.
     */
    public String email;

    public NavController navController;

    @Override
    public final void initData() {
        // Logged before the argument check, so the event is recorded even without arguments.
        EventLog.event("code_pageexp");
        if (getArguments() == null) return;
        email = getArguments().getString("email");
    }

    @Override
    public final BasePresenter createPresenter() {
        return new EmailVerifyPresenter();
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_email_verify, null, false);
        // id of the view checked last, reported if it is missing
        int missingId = R.id.btn_get_verify_code;
        // Same pattern as the other login fragments: missingId always holds the id of the lookup
        // in progress, so the thrown message names the first child that was not found.
        TextView getCodeButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_get_verify_code);
        if (getCodeButton != null) {
            missingId = R.id.btn_ok;
            Button okButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
            if (okButton != null) {
                missingId = R.id.btn_pwd_login;
                TextView pwdLoginButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_pwd_login);
                if (pwdLoginButton != null) {
                    missingId = R.id.et_verify_code;
                    VerifyCodeEditText codeInput = (VerifyCodeEditText) ViewBindings.findChildViewById(view, R.id.et_verify_code);
                    if (codeInput != null) {
                        missingId = R.id.header;
                        View headerView = ViewBindings.findChildViewById(view, R.id.header);
                        if (headerView != null) {
                            ResultDispatcher header = ResultDispatcher.bind(headerView);
                            missingId = R.id.ll_verify_code;
                            // ll_verify_code and tv_title are only checked for presence. They are
                            // not passed into the binding.
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_verify_code) != null) {
                                missingId = R.id.tv_email_tips;
                                TextView tipsView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_email_tips);
                                if (tipsView != null) {
                                    missingId = R.id.tv_error;
                                    TextView errorView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error);
                                    if (errorView != null) {
                                        missingId = R.id.tv_title;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                            // Assumes the layout root is a LinearLayout.
                                            LinearLayout root = (LinearLayout) view;
                                            binding = new MinePersonalBinding(root, getCodeButton, okButton,
                                                    pwdLoginButton, codeInput, header, tipsView, errorView);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void initView(View view) {
        navController = Navigation.findNavController(view);
        // Passing false reuses any existing timer. On the first creation countDownTimer is null
        // and a new one starts, and on a later initView call the running timer is moved onto the
        // new button instead of being restarted.
        startCountDown(false);
        ((RelativeLayout) ((ResultDispatcher) binding.header).target).setOnClickListener(new VerifyClickHandler(this, 0));
        ((TextView) binding.tipsView).setText(getString(R.string.str_code_tips, AppUtils.maskEmail(email)));

        ((TextView) binding.getCodeButton).setOnClickListener(new VerifyClickHandler(this, 1));

        ((VerifyCodeEditText) binding.codeInput).setOnTextInputListener(new TaggedDelegate(29, this));

        // Raises the keyboard on the code input once all the listeners above are attached.
        KeyboardHelper.getInstance().showSoftInput(activity, (VerifyCodeEditText) binding.codeInput);

        ((Button) binding.okButton).setOnClickListener(new VerifyClickHandler(this, 2));
        ((TextView) binding.pwdLoginButton).setOnClickListener(new VerifyClickHandler(this, 3));
    }

    public final void loginWithCode(String code) {
        // TextUtils.isEmpty is true for both null and "", so an empty code returns before the
        // keyboard is hidden and nothing is sent.
        if (TextUtils.isEmpty(code)) return;

        KeyboardHelper.getInstance().hideKeyboard(activity, (VerifyCodeEditText) binding.codeInput);
        // The presenter is cast to EmailVerifyPresenter, the type that createPresenter builds.
        BasePresenter verifyPresenter = (EmailVerifyPresenter) presenter;
        String account = email;
        HashMap<String, String> map = new HashMap<>();
        // Only the account goes into the JSON body. The code is not part of this request and is
        // instead handed to PreLoginCallback together with the presenter, the account, 23 and
        // false.
        map.put("account", account);
        ((BaseFragment) (EmailVerifyFragment) verifyPresenter.getView()).showLoading();
        // The loading indicator has already been shown through the presenter's view, cast back to
        // this fragment, before the request is issued.
        AppApi.instance.preLogin(JsonEncoder.INSTANCE.encode(map),
                new PreLoginCallback(verifyPresenter, account, code, 23, false));
    }

    /**
     * When reset is true, or when no timer exists yet, a new timer is built on the get-code button
     * and started, and it replaces the stored reference. When reset is false and a timer already
     * exists, that timer is rebound to the current button.
     */
    public final void startCountDown(boolean reset) {
        VerifyCountDownTimer timer = countDownTimer;
        if (timer != null && !reset) {
            // reattach the running timer to the current button
            TextView button = timer.textView = (TextView) binding.getCodeButton;
            // Example: with 600 ms left, which is under 1000, onFinish is called directly instead
            // of waiting for the last tick. With 5000 ms left, the button simply shows the timer's
            // current countText.
            if (timer.millisLeft < 1000L) {
                timer.onFinish();
            } else {
                button.setText(timer.countText);
            }
        } else {
            countDownTimer = new VerifyCountDownTimer(activity, (TextView) binding.getCodeButton);
            countDownTimer.start();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The timer is null if no countdown was ever created, so it is only cancelled when one
        // exists.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
