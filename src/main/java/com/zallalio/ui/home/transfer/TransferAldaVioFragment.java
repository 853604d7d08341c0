/*
 * Fragment for the security-verification step of a transfer. initData reads a withdrawal request
 * from the "data" argument and, by its concrete type, records currency code, a USD price from
 * AssetManager and an account type. createView inflates the verification layout and builds
 * MinePersonalBinding, failing fast when a required view is absent. initView then wires the
 * header, buttons and code inputs, logs a page-exposure event and asks the presenter to send a
 * verification code. It reads both the binding and the fields set by initData, so it relies on
 * both having run first.
 */
package com.zallalio.ui.home.transfer;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.navigation.NavController;

import app.adapter.ClickHandler;
import app.home.handlers.AssetManager;
import com.common.widgets.VerifyCodeEditText;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.req.WithdrawalCrypto2ChainReq;
import com.zallalio.bean.req.WithdrawalCrypto2PlatformReq;
import com.zallalio.bean.req.WithdrawalFiat2OutsideReq;
import com.zallalio.bean.req.WithdrawalFiat2PlatformReq;
import com.zallalio.ui.home.presenter.TransferAldaVioPresenter;
import com.zallalio.wallet.R;
import helper.ActivityUtil;
import holder.MinePersonalBinding;
import app.util.AppUtils;

import java.io.Serializable;

public class TransferAldaVioFragment extends BaseMvpFragment<TransferAldaVioPresenter> implements BaseView {

    public MinePersonalBinding binding;
    public NavController navController;

    public String currencyCode;  // 资产代码
    public String usdPrice;  // 转账金额
    /**
     * 1 for the two platform requests, 2 for the chain and fiat-outside ones; initView logs 1 as
     * on-site and every other value as off-site.
     */
    public int accountType;    // 账户类型

    /**
     * Each initData call assigns only the field that matches the argument's type and leaves the
     * others as they were.
     */
    public WithdrawalCrypto2ChainReq chainReq;
    public WithdrawalCrypto2PlatformReq platformReq;
    public WithdrawalFiat2OutsideReq fiatOutsideReq;
    public WithdrawalFiat2PlatformReq fiatPlatformReq;

    @Override
    public final void initData() {
        // Without arguments every field keeps its default: currencyCode and usdPrice stay null and
        // accountType stays 0, so the event string carries "null" and the off-site label.
        if (getArguments() == null) return;
        // A null or unrecognised value matches no branch below and leaves the same defaults.
        final Serializable data = getArguments().getSerializable("data");
        if (data instanceof WithdrawalCrypto2ChainReq) {
            chainReq = (WithdrawalCrypto2ChainReq) data;
            accountType = 2;
            currencyCode = chainReq.getCurrencyCode();
            // The price is looked up from the currency code together with the request's own
            // account.
            usdPrice = AssetManager.instance.getAssetUSDPrice(currencyCode, chainReq.getAccount());
        } else if (data instanceof WithdrawalCrypto2PlatformReq) {
            platformReq = (WithdrawalCrypto2PlatformReq) data;
            accountType = 1;
            currencyCode = platformReq.getCurrencyCode();
            usdPrice = AssetManager.instance.getAssetUSDPrice(currencyCode, platformReq.getAccount());
        } else if (data instanceof WithdrawalFiat2OutsideReq) {
            fiatOutsideReq = (WithdrawalFiat2OutsideReq) data;
            accountType = 2;
            currencyCode = fiatOutsideReq.getCurrencyCode();
            usdPrice = AssetManager.instance.getAssetUSDPrice(currencyCode, fiatOutsideReq.getAccount());
        } else if (data instanceof WithdrawalFiat2PlatformReq) {
            fiatPlatformReq = (WithdrawalFiat2PlatformReq) data;
            accountType = 1;
            currencyCode = fiatPlatformReq.getCurrencyCode();
            usdPrice = AssetManager.instance.getAssetUSDPrice(currencyCode, fiatPlatformReq.getAccount());
        }
    }

    @Override
    public final View createView() {
        // No parent is passed, so the inflated view comes back unattached.
        View view = getLayoutInflater().inflate(R.layout.fragment_transfer_sec_verify, null, false);
        // Views are looked up one by one; the first missing one is reported by its resource name
        int missingId = R.id.btn_get_verify_code;
        TextView btnGetVerifyCode = (TextView) ViewBindings.findChildViewById(view, R.id.btn_get_verify_code);
        if (btnGetVerifyCode != null) {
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
                            missingId = R.id.header;
                            View header = ViewBindings.findChildViewById(view, R.id.header);
                            if (header != null) {
                                // The header is turned into its own binding before the remaining
                                // lookups.
                                i0_2 headerBinding = i0_2.b(header);
                                missingId = R.id.ll_email;
                                // ll_email, ll_google and tv_email_code_err are only checked for
                                // presence; none of them is passed to the binding.
                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_email) != null) {
                                    missingId = R.id.ll_google;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_google) != null) {
                                        missingId = R.id.tv_email_code_err;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_email_code_err) != null) {
                                            missingId = R.id.tv_email_lab;
                                            TextView tvEmailLab = (TextView) ViewBindings.findChildViewById(view, R.id.tv_email_lab);
                                            if (tvEmailLab != null) {
                                                // The cast requires the layout's root element to be
                                                // a LinearLayout.
                                                LinearLayout root = (LinearLayout) view;
                                                // initView casts first to seventh in line with this
                                                // argument order, such as second to Button and sixth
                                                // to the header binding, so reordering here breaks
                                                // those casts.
                                                binding = new MinePersonalBinding(root, btnGetVerifyCode, btnOk, btnPaste,
                                                        etEmailCode, etGoogleCode, headerBinding, tvEmailLab);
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
        }
        // Reached whenever any lookup above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initView(View view) {
        // Kept so that AldaVioTask can navigate to the result screen.
        navController = androidx.navigation.Navigation.findNavController(view);
        ((RelativeLayout) ((i0_2) binding.sixth).b).setOnClickListener(new VerifySecClickListener(this, 0));
        ((TextView) ((i0_2) binding.sixth).f_2).setText(getString(R.string.title_sec_verify));

        // The masked address is only displayed; the unmasked one is handed to the confirm
        // ClickHandler.
        String email = Zallalio.app().getUserInfo().getEmail();
        ((TextView) binding.seventh).setText(getString(R.string.lab_email_verify_code, AppUtils.maskEmail(email)));

        ((TextView) binding.first).setOnClickListener(new VerifySecClickListener(this, 1));

        ((TextView) binding.third).setOnClickListener(new VerifySecClickListener(this, 2));

        // 设置监听
        ((VerifyCodeEditText) binding.fifth).setOnTextInputListener(codeInputListener);
        ((VerifyCodeEditText) binding.fourth).setOnTextInputListener(codeInputListener);
        // 埋点
        String eventParam = "货币类型：" + currencyCode + "， 转账金额：" + usdPrice + "， "
                + "转账对象类型 ：" + ((accountType == 1) ? "站内用户" : "站外用户");
        // Example: currencyCode "BTC", usdPrice "1.00" and accountType 1 give "货币类型：BTC，
        // 转账金额：1.00， 转账对象类型 ：站内用户".
        com.bumptech.glide.EventLog.event("security_pageexp", eventParam);
        // 确认
        ((Button) binding.second).setOnClickListener(new ClickHandler(10, this, email));

        // 发送验证码
        ((TransferAldaVioPresenter) presenter).sendVerifyCode();
    }

    @Override
    public final BasePresenter createPresenter() {
        // Each call returns a new presenter instance.
        return new TransferAldaVioPresenter();
    }

    /**
     * One listener with tag 1 serves both code inputs; it is created with the fragment, so it
     * already exists when initView registers it.
     */
    public final TaggedDelegate codeInputListener = new TaggedDelegate(1, this);

    public boolean sendResultFlag = false;

    /**
     * Passes the code to handleErrorCode first and falls back to onRequestFailure with ret only
     * when that returns false; a code it handles produces no failure callback here.
     */
    public final void checkResult(int code, String ret) {
        if (!ActivityUtil.handleErrorCode(activity, code)) {
            onRequestFailure(ret);
        }
    }
}
