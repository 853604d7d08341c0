package com.zallalio.ui.common;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import aldavio.AldaVioCallback;

import app.account.AccountActionType;
import app.account.SecurityOperation;
import app.account.VerifyMethod;
import app.listener.TaggedDelegate;
import app.util.AppUtils;
import app.util.ResultParser;

import com.common.widgets.VerifyCodeEditText;
import com.common.widgets.VerifyCountDownTimer;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.req.CheckVerifyCodeReq;
import com.zallalio.net.AppApi;
import com.zallalio.ui.common.presenter.AldaVioPresenter;
import com.zallalio.wallet.R;

/**
 * Security check of the account screens: the user proves the account with an email code or a
 * Google 2FA code before changing the email, the password or 2FA, before the bank verification and
 * before deleting the account. A checked code goes on to DispatchTask kind 3, which opens the step
 * that belongs to the action type.
 */
public class AldaVioFragment extends BaseMvpFragment<AldaVioPresenter> implements BaseView {
    public AldaVioBinding binding;
    public VerifyCountDownTimer countDownTimer;
    public NavController navController;

    public String account;
    public AccountActionType actionType;
    public VerifyMethod verifyMethod;

    /**
     * The arguments of the check, under the names the navigation graphs declare. Enums travel as
     * their int codes.
     */
    public static Bundle createArgs(String account, AccountActionType actionType, VerifyMethod verifyMethod) {
        Bundle bundle = new Bundle();
        bundle.putString("account", account);
        bundle.putInt("verify_code_type", verifyMethod.getCode());
        bundle.putInt("operate_type", actionType.getCode());
        return bundle;
    }

    @Override
    public final void initData() {
        if (getArguments() == null) return;
        account = getArguments().getString("account");
        verifyMethod = VerifyMethod.get(getArguments().getInt("verify_code_type"));
        actionType = AccountActionType.get(getArguments().getInt("operate_type"));
    }

    @Override
    public final BasePresenter createPresenter() {
        return new AldaVioPresenter();
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_sec_verify, null, false);
        // id always names the view being looked up, so the exception names the first missing one.
        int id = R.id.btn_hand;
        TextView btnHand = (TextView) ViewBindings.findChildViewById(view, R.id.btn_hand);
        if (btnHand != null) {
            id = R.id.btn_ok;
            Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
            if (btnOk != null) {
                id = R.id.et_verify_code;
                VerifyCodeEditText etVerifyCode = (VerifyCodeEditText) ViewBindings.findChildViewById(view, R.id.et_verify_code);
                if (etVerifyCode != null) {
                    id = R.id.header;
                    View headerView = ViewBindings.findChildViewById(view, R.id.header);
                    if (headerView != null) {
                        i0_2 header = i0_2.b(headerView);
                        id = R.id.tv_error;
                        TextView tvError = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error);
                        if (tvError != null) {
                            id = R.id.tv_op_title;
                            TextView tvOpTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_op_title);
                            if (tvOpTitle != null) {
                                id = R.id.tv_tips;
                                TextView tvTips = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tips);
                                if (tvTips != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new AldaVioBinding(root, btnHand, btnOk, etVerifyCode, header, tvError,
                                            tvOpTitle, tvTips);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initView(View view) {
        navController = Navigation.findNavController(view);
        ((RelativeLayout) binding.header.b).setOnClickListener(v -> finish());
        ((TextView) binding.header.f_2).setText(R.string.title_sec_verify);
        // TaggedDelegate tag 9 submits a complete code and clears the error while typing.
        ((VerifyCodeEditText) binding.codeInput).setOnTextInputListener(new TaggedDelegate(9, this));
        ((Button) binding.confirmButton).setOnClickListener(v -> submitCode());
        // A Google code is read from the authenticator, so the side button pastes it. Any other
        // method gets a code sent at once and the side button asks for a new one.
        if (verifyMethod == VerifyMethod.FA2) {
            ((TextView) binding.titleText).setText(R.string.title_input_google_code);
            ((TextView) binding.tipsText).setText(R.string.str_2fa_tips);
            ((TextView) binding.handButton).setText(R.string.btn_paste);
            ((TextView) binding.handButton).setOnClickListener(
                    v -> ((VerifyCodeEditText) binding.codeInput).setText(AppUtils.getClipboardText(requireContext())));
        } else {
            ((TextView) binding.titleText).setText(R.string.title_input_email_code);
            countDownTimer = new VerifyCountDownTimer(activity, (TextView) binding.handButton);
            ((TextView) binding.handButton).setOnClickListener(
                    v -> ((AldaVioPresenter) presenter).requestVerifyCode(account, actionType, verifyMethod));
            ((AldaVioPresenter) presenter).requestVerifyCode(account, actionType, verifyMethod);
        }
    }

    /**
     * Checks the typed code with the server, under the business type the code was sent for. An
     * empty input sends nothing. AldaVioCallback mode 1 answers.
     */
    public final void submitCode() {
        String code = ((VerifyCodeEditText) binding.codeInput).getText().toString();
        if (TextUtils.isEmpty(code)) return;
        CheckVerifyCodeReq req = new CheckVerifyCodeReq();
        req.setAccount(account);
        req.setVerifyCodeType(verifyMethod.getValue());
        if (actionType == AccountActionType.ALTER_EMAIL) {
            req.setBusinessType(SecurityOperation.ALTER_EMAIL.getValue());
        } else if (actionType == AccountActionType.ALTER_PWD) {
            req.setBusinessType(SecurityOperation.ALTER_PWD.getValue());
        } else {
            req.setBusinessType(SecurityOperation.VERIFY.getValue());
        }
        req.setVerifyCode(code);
        showLoading();
        AppApi.instance.checkVerifyCode(ResultParser.gson.toJson(req), new AldaVioCallback((AldaVioPresenter) presenter, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the code methods have a timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        closeLoading();
    }
}
