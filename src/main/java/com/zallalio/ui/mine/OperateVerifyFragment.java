/*
 * Shows a verification-code screen for binding or changing a Google authenticator, or for changing
 * an email address, and submits the entered code. initData reads the account, code method, action
 * type and any earlier verification (OldVerifyInfo) from the fragment arguments. initView reads
 * those fields when it wires the header, code input, confirm button and hand button, so it depends
 * on initData having run first. submitVerifyCode builds a JSON body from the code and the stored
 * fields and passes the reply to an OperateVerifyCallback built on the presenter. onDestroy
 * cancels the countdown timer that initView may create.
 */
package com.zallalio.ui.mine;

import androidx.viewbinding.ViewBindings;
import viewbinding.MinePersonalBinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.navigation.NavController;

import androidx.navigation.Navigation;
import com.common.widgets.VerifyCodeEditText;
import com.common.widgets.VerifyCountDownTimer;
import com.zallalio.base.BaseFragment;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.OldVerifyInfo;
import com.zallalio.net.AppApi;
import com.zallalio.ui.mine.presenter.OperateVerifyPresenter;
import com.zallalio.wallet.R;

import app.account.AccountActionType;
import app.account.SecurityOperation;
import app.account.VerifyMethod;
import app.listener2.OperateVerifyClickListener;
import app.listener2.OperateVerifyRunnable;
import app.mine.callback.OperateVerifyCallback;
import l6.ResultDispatcher;
import app.util.JsonEncoder;
import encoding.KeyboardHelper;

import java.io.Serializable;
import java.util.HashMap;

public class OperateVerifyFragment extends BaseMvpFragment<OperateVerifyPresenter> implements BaseView {

    /**
     * Set in initView from the view passed in, so it is null before then.
     */
    public NavController navController;
    public MinePersonalBinding binding;

    /**
     * Created only when the code method is not FA2 and stays null otherwise, which is why
     * onDestroy null-checks it.
     */
    public VerifyCountDownTimer countDownTimer;

    public String account;
    public OldVerifyInfo oldVerifyInfo;

    public VerifyMethod verifyCodeType;
    public AccountActionType operateType;
    public int bindType;

    @Override
    public final void initData() {
        // With no arguments every field keeps its default. operateType stays null, so initView
        // sets no title and submitVerifyCode matches neither branch and sends nothing.
        if (getArguments() == null) return;
        account = getArguments().getString("account");
        // Bundle.getInt returns 0 for a missing key, so VerifyMethod.get and AccountActionType.get
        // receive 0 when the caller omitted these arguments.
        verifyCodeType = VerifyMethod.get(getArguments().getInt("verify_code_type"));
        operateType = AccountActionType.get(getArguments().getInt("operate_type"));
        if (getArguments().containsKey("bind_type")) {
            bindType = getArguments().getInt("bind_type", 0);
        }
        // The earlier verification is optional. A missing key or a null value leaves oldVerifyInfo
        // null, which makes submitVerifyCode leave out every old-account field.
        if (getArguments().containsKey("old_sec_data")) {
            Serializable value = getArguments().getSerializable("old_sec_data");
            if (value != null) {
                oldVerifyInfo = (OldVerifyInfo) value;
            }
        }
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_operate_verify, null, false);
        // id always holds the resource currently being looked up, so the exception below names the
        // first missing view. For example, a layout without tv_tips fails with "Missing required
        // view with ID: " followed by the resource name of tv_tips.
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
                                    // The inflated root is cast to LinearLayout, so a layout whose
                                    // top element is anything else throws ClassCastException here.
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new MinePersonalBinding(root, btnHand, btnOk, etVerifyCode, header,
                                            tvError, tvOpTitle, tvTips);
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
        // Resolved from the attached view, which must sit inside a navigation host, so this cannot
        // happen in initData.
        navController = Navigation.findNavController(view);
        ((RelativeLayout) ((i0_2) binding.header).b).setOnClickListener(new OperateVerifyClickListener(this, 0));
        // Only the two Google actions and ALTER_EMAIL replace the title. Any other action type
        // keeps the layout's own text.
        if (operateType == AccountActionType.BIND_GOOGLE || operateType == AccountActionType.ALTER_GOOGLE) {
            ((TextView) binding.tvOpTitle).setText(R.string.title_input_google_code);
        } else if (operateType == AccountActionType.ALTER_EMAIL) {
            ((TextView) binding.tvOpTitle).setText(R.string.title_input_email_code);
        }
        ((VerifyCodeEditText) binding.etVerifyCode).setOnTextInputListener(new ResultDispatcher(4, this));
        ((Button) binding.btnOk).setOnClickListener(new OperateVerifyClickListener(this, 1));
        // For FA2 the hand button gets the paste label and click variant 2. Every other method,
        // including a null verifyCodeType, gets a countdown timer bound to that same button, a
        // runnable posted to the UI thread and click variant 3.
        if (verifyCodeType == VerifyMethod.FA2) {
            ((TextView) binding.btnHand).setText(R.string.btn_paste);
            ((TextView) binding.btnHand).setOnClickListener(new OperateVerifyClickListener(this, 2));
        } else {
            countDownTimer = new VerifyCountDownTimer(activity, (TextView) binding.btnHand);
            closeLoading();
            runOnUiThread(new OperateVerifyRunnable(this, 1));
            ((TextView) binding.btnHand).setOnClickListener(new OperateVerifyClickListener(this, 3));
        }
        // The keyboard is requested for the code field last, after every listener on the screen is
        // in place.
        KeyboardHelper.getInstance().showSoftInput(activity, (VerifyCodeEditText) binding.etVerifyCode);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new OperateVerifyPresenter();
    }

    public final void submitVerifyCode(String code) {
        // For example, BIND_GOOGLE with no oldVerifyInfo sends only {"verifyCode": code}. With an
        // earlier verification the old account goes under "account" here, whereas the email branch
        // uses "oldAccount".
        if (operateType == AccountActionType.BIND_GOOGLE || operateType == AccountActionType.ALTER_GOOGLE) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("verifyCode", code);
            if (oldVerifyInfo != null) {
                map.put("account", oldVerifyInfo.getOldAccount());
                map.put("oldVerifyCode", oldVerifyInfo.getOldVerifyCode());
            }
            AppApi.instance.bindGoogle2FA(JsonEncoder.INSTANCE.encode(map), new OperateVerifyCallback(presenter, 0));
        } else if (operateType == AccountActionType.ALTER_EMAIL) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("email", account);
            map.put("verifyCode", code);
            if (oldVerifyInfo != null) {
                map.put("oldAccount", oldVerifyInfo.getOldAccount());
                map.put("oldCodeType", oldVerifyInfo.getOldCodeType());
                map.put("oldVerifyCode", oldVerifyInfo.getOldVerifyCode());
                map.put("businessType", oldVerifyInfo.getBusinessType());
            } else {
                // Without an earlier verification the business type falls back to
                // SecurityOperation.VERIFY's value, so every email request carries "businessType".
                map.put("businessType", SecurityOperation.VERIFY.getValue());
            }
            ((BaseFragment) (OperateVerifyFragment) presenter.getView()).showLoading();
            // Both branches build the callback from the same presenter but with different variant
            // numbers, 0 for Google and 2 for email.
            AppApi.instance.alterEmail(JsonEncoder.INSTANCE.encode(map), new OperateVerifyCallback(presenter, 2));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it does not keep updating the hand button after the
        // fragment is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        closeLoading();
    }
}
