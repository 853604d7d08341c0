/*
 * Shows the second step of account cancellation: an asset summary across BTC, EUR, USD, USDC and
 * USDT text views, an agreement checkbox and a cancel button. initView shows loading and requests
 * the asset list, and a ResultDispatcher tied to this fragment receives the result. It also
 * attaches the checkbox and button listeners, which both get the fragment. navigateToAldaVio moves
 * on to the security-verification screen for the chosen method, first requiring a bound 2FA when
 * that method is FA2.
 */
package com.zallalio.ui.mine.cancellation;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.navigation.NavController;

import androidx.navigation.Navigation;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseFragment;
import com.zallalio.ui.common.AldaVioFragment;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;

import layouts.FragmentIdOneInterestsBinding;

import clicks.CancellationClickListener;

import app.account.VerifyMethod;
import app.account.AccountActionType;

import app.util.AppUtils;

import app.home.handlers.AssetManager;

import l6.ResultDispatcher;

import app.chip.ChipCheckListener;

public class CancellationStep2Fragment extends BaseFragment {

    public FragmentIdOneInterestsBinding binding;
    public NavController navController;
    /**
     * navigateToAldaVio dismisses this dialog, so it must be set before that method runs.
     */
    public BottomDialog verifyDialog;

    @Override
    public final void initData() {
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_cancellation_2, null, false);
        // id follows the current lookup so that the exception names the first missing view.
        int id = R.id.btn_cancellation;
        Button btnCancellation = (Button) ViewBindings.findChildViewById(view, R.id.btn_cancellation);
        if (btnCancellation != null) {
            id = R.id.cb_agree;
            CheckBox cbAgree = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_agree);
            if (cbAgree != null) {
                id = R.id.header;
                View headerView = ViewBindings.findChildViewById(view, R.id.header);
                if (headerView != null) {
                    i0_2 header = i0_2.b(headerView);
                    id = R.id.tv_btc;
                    TextView tvBtc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_btc);
                    if (tvBtc != null) {
                        id = R.id.tv_eur;
                        TextView tvEur = (TextView) ViewBindings.findChildViewById(view, R.id.tv_eur);
                        if (tvEur != null) {
                            id = R.id.tv_point1;
                            // The three point views only have to exist; they are not stored in the
                            // binding.
                            if (ViewBindings.findChildViewById(view, R.id.tv_point1) != null) {
                                id = R.id.tv_point2;
                                if (ViewBindings.findChildViewById(view, R.id.tv_point2) != null) {
                                    id = R.id.tv_point3;
                                    if (ViewBindings.findChildViewById(view, R.id.tv_point3) != null) {
                                        id = R.id.tv_usd;
                                        TextView tvUsd = (TextView) ViewBindings.findChildViewById(view, R.id.tv_usd);
                                        if (tvUsd != null) {
                                            id = R.id.tv_usdc;
                                            TextView tvUsdc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_usdc);
                                            if (tvUsdc != null) {
                                                id = R.id.tv_usdt;
                                                TextView tvUsdt = (TextView) ViewBindings.findChildViewById(view, R.id.tv_usdt);
                                                if (tvUsdt != null) {
                                                    LinearLayout root = (LinearLayout) view;
                                                    binding = new FragmentIdOneInterestsBinding(root, btnCancellation,
                                                            cbAgree, header, tvBtc, tvEur, tvUsd, tvUsdc, tvUsdt);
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
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initView(View view) {
        navController = Navigation.findNavController(view);
        ((TextView) ((i0_2) binding.header).f_2).setText(R.string.title_cancellation);
        ((RelativeLayout) ((i0_2) binding.header).b).setOnClickListener(new CancellationClickListener(this, 0));

        // 请求资产列表
        showLoading();
        // Loading is shown just before this asynchronous request, and the result is delivered to
        // this fragment through ResultDispatcher code 8.
        AssetManager.instance.getAssetList(new ResultDispatcher(8, this));

        ((CheckBox) binding.cbAgree).setOnCheckedChangeListener(new ChipCheckListener(1, this));

        ((Button) binding.btnCancellation).setOnClickListener(new CancellationClickListener(CancellationStep2Fragment.this, 1));
    }

    /**
     * Only FA2 is checked for a binding; any other method goes straight to navigation. When FA2 is
     * chosen but Google 2FA is not bound, a toast appears and the method returns with the dialog
     * still open.
     */
    public final void navigateToAldaVio(VerifyMethod verify) {
        if (verify == VerifyMethod.FA2) {
            // 2FA未绑定，提示
            if (!Zallalio.app().getUserInfo().isBindGoogle2fa()) {
                showToast(getString(R.string.tips_bind_2fa));
                return;
            }
        }

        // The arguments carry the current user's account, the CANCELLATION action type and the
        // chosen verification method, so the next screen knows what it is verifying.
        Bundle bundle = AldaVioFragment.createArgs(Zallalio.app().getUserInfo().getUserAccount(), AccountActionType.CANCELLATION, verify);
        // 跳转安全验证页面
        AppUtils.navigateDefault(navController, R.id.action_cancellation2_to_AldaVioFragment, bundle);
        // 关闭弹窗
        verifyDialog.dismiss();
    }
}
