/*
 * Runs a second verification step for either login or password reset, chosen by operateType.
 * createArguments packs the account and two enum codes, and initData unpacks them along with an
 * optional "pwd". createView builds a b0_2 binding from fragment_login_sec_verify. For FA2,
 * initView turns the side button into a paste action. For any other method it creates a countdown
 * timer, clears the tips text and asks the presenter to send a code at once. submit reads the
 * entered code and sends a login or reset-password request through AppApi, each with a
 * LoginAldaVioCallback tagged 2 or 1.
 */
package com.zallalio.ui.login;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.account.AccountActionType;
import app.account.BindMethod;
import app.account.SecurityOperation;
import app.account.VerifyMethod;
import app.login.callback.LoginAldaVioCallback;
import app.util.AppUtils;
import app.util.JsonEncoder;

import com.common.widgets.VerifyCodeEditText;
import com.common.widgets.VerifyCountDownTimer;
import com.zallalio.base.BaseFragment;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.req.LoginReq;
import com.zallalio.bean.req.ResetPasswordReq;
import com.zallalio.net.AppApi;
import com.zallalio.ui.login.presenter.LoginAldaVioPresenter;
import com.zallalio.wallet.R;

import l6.ResultDispatcher;
import loginui.SecVerifyClickHandler;

public class LoginAldaVioFragment extends BaseMvpFragment<LoginAldaVioPresenter> implements BaseView {
    public b0_2 binding;
    public VerifyCountDownTimer countDownTimer;
    /**
     * Together with operateType, decides both the initView branch and the fields that submit
     * writes into the request.
     */
    public VerifyMethod verifyCodeType;

    public AccountActionType operateType;
    public String account;
    public String pwd;

    public NavController navController;


    /**
     * Both enums are stored as their getCode ints, and initData maps them back through
     * VerifyMethod.get and AccountActionType.get. A code that get cannot map back would not
     * round-trip. No "pwd" key is written here.
     */
    public static Bundle createArguments(String account, AccountActionType operateType, VerifyMethod verifyCodeType) {
        Bundle bundle = new Bundle();
        bundle.putString("account", account);
        bundle.putInt("verify_code_type", verifyCodeType.getCode());
        bundle.putInt("operate_type", operateType.getCode());
        return bundle;
    }

    @Override
    public final void initData() {
        if (getArguments() == null) return;
        account = getArguments().getString("account");
        // Reads the ints written by createArguments. getInt returns 0 if a key is absent.
        verifyCodeType = VerifyMethod.get(getArguments().getInt("verify_code_type"));
        operateType = AccountActionType.get(getArguments().getInt("operate_type"));
        // pwd is set only when the bundle carries a "pwd" key, which createArguments does not
        // write. Otherwise it stays null.
        if (getArguments().containsKey("pwd")) {
            pwd = getArguments().getString("pwd");
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return new LoginAldaVioPresenter();
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_login_sec_verify, null, false);
        // id of the view checked last, reported if it is missing
        int missingId = R.id.btn_hand;
        // Each lookup records its id in missingId before the null check, so the throw below names
        // the first absent child.
        TextView handButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_hand);
        if (handButton != null) {
            missingId = R.id.btn_ok;
            Button okButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
            if (okButton != null) {
                missingId = R.id.et_verify_code;
                VerifyCodeEditText codeInput = (VerifyCodeEditText) ViewBindings.findChildViewById(view, R.id.et_verify_code);
                if (codeInput != null) {
                    missingId = R.id.header;
                    View headerView = ViewBindings.findChildViewById(view, R.id.header);
                    if (headerView != null) {
                        ResultDispatcher header = ResultDispatcher.bind(headerView);
                        missingId = R.id.tv_error;
                        TextView errorView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error);
                        if (errorView != null) {
                            missingId = R.id.tv_tips;
                            TextView tipsView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tips);
                            if (tipsView != null) {
                                // Assumes the layout root is a LinearLayout.
                                LinearLayout root = (LinearLayout) view;
                                binding = new b0_2(root, handButton, okButton, codeInput, header, errorView, tipsView);
                                return root;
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
        ((RelativeLayout) ((ResultDispatcher) binding.d).target).setOnClickListener(new SecVerifyClickHandler(this, 0));


        ((VerifyCodeEditText) binding.c).setOnTextInputListener(new ResultDispatcher(0, this));

        ((Button) binding.b).setOnClickListener(new SecVerifyClickHandler(this, 1));

        // In the FA2 branch no timer is created and no code is sent, so countDownTimer stays null
        // and onDestroy skips the cancel.
        if (verifyCodeType == VerifyMethod.FA2) {
            ((TextView) binding.a).setText(R.string.btn_paste);
            ((TextView) binding.a).setOnClickListener(new SecVerifyClickHandler(this, 2));

        } else {
            //发送验证码
            ((TextView) binding.a).setText(R.string.btn_get_verify_code);
            // The timer is only constructed here and not started. Immediately afterwards the
            // presenter is asked to send a code for the account, operation and method.
            countDownTimer = new VerifyCountDownTimer(activity, (TextView) binding.a);
            ((TextView) binding.f).setText("");
            ((TextView) binding.a).setOnClickListener(new SecVerifyClickHandler(this, 3));

            ((LoginAldaVioPresenter) presenter).sendVerifyCode(account, operateType, verifyCodeType);
        }
    }

    /**
     * Reads the code as typed. Only LOGIN and RESET_PWD send a request, and any other operateType
     * makes submit do nothing.
     */
    public final void submit() {
        String code = ((VerifyCodeEditText) binding.c).getText().toString();
        if (operateType == AccountActionType.LOGIN) {
            LoginAldaVioPresenter loginPresenter = (LoginAldaVioPresenter) presenter;
            LoginReq req = new LoginReq();
            req.setAccount(account);
            // An FA2 verify method sets BindMethod.FA2 as the account type, and every other method
            // falls back to BindMethod.EMAIL.
            if (verifyCodeType == VerifyMethod.FA2) {
                req.setAccountType(BindMethod.FA2.getValue());
            } else {
                req.setAccountType(BindMethod.EMAIL.getValue());
            }
            req.setVerifyCodeType(verifyCodeType.getValue());
            req.setVerifyCode(code);
            // extInfo is always sent as an empty string.
            req.setExtInfo("");
            ((BaseFragment) (LoginAldaVioFragment) loginPresenter.getView()).showLoading();
            // The callback is tagged 2 on the login path and 1 on the reset path below, with the
            // same presenter passed to both.
            AppApi.instance.login(JsonEncoder.INSTANCE.encode(req), new LoginAldaVioCallback(loginPresenter, 2));
        } else if (operateType == AccountActionType.RESET_PWD) {
            LoginAldaVioPresenter resetPresenter = (LoginAldaVioPresenter) presenter;
            ResetPasswordReq req = new ResetPasswordReq();
            req.setAccount(account);
            // pwd is hashed with sha256Hex before it is encoded, so only the hex digest is placed
            // in the request.
            req.setPassword(AppUtils.sha256Hex(pwd));
            req.setVerifyCodeType(verifyCodeType.getValue());
            // The business type is fixed to SecurityOperation.VERIFY whatever the verify method
            // is.
            req.setBusinessType(SecurityOperation.VERIFY.getValue());
            req.setVerifyCode(code);
            ((BaseFragment) (LoginAldaVioFragment) resetPresenter.getView()).showLoading();
            AppApi.instance.resetPassword(JsonEncoder.INSTANCE.encode(req), new LoginAldaVioCallback(resetPresenter, 1));
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null in the FA2 case, since initView never creates a timer there.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Closes any loading indicator that submit may have opened, so none remains if the
        // fragment is destroyed mid-request.
        closeLoading();
    }
}
