/*
 * Drives an account security screen. createView inflates and checks the layout, and initView sets
 * the header title, wires three click listeners and requests user info through the presenter.
 * showSecurityPopup opens a bottom dialog with two verification choices for a given action.
 * onVerifyTypeSelected closes that dialog and calls navigateToVerify, which packs the account,
 * method code and action code into a Bundle and navigates to the verification destination. The FA2
 * choice goes ahead only when userInfo reports a bound Google 2FA.
 */
package com.zallalio.ui.mine.security;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.navigation.NavController;

import androidx.navigation.Navigation;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseFragment;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.UserInfo;
import com.zallalio.net.AppApi;
import com.zallalio.ui.mine.presenter.AccountSecPresenter;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;
import com.zallalio.widgets.ItemViewText;

import app.account.AccountActionType;
import app.account.VerifyMethod;
import l6.ResultDispatcher;
import listeners.AccountSecAuthClickListener;
import listeners.AccountSecClickListener;
import app.util.AppUtils;

public class AccountSecFragment extends BaseMvpFragment<AccountSecPresenter> implements BaseView {
    /**
     * Set in initView; navigateToVerify needs it, so navigation works only after the view has been
     * initialised.
     */
    public NavController navController;
    /**
     * onVerifyTypeSelected dereferences it without a null check on the FA2 path, so it must be
     * filled before that choice is made.
     */
    public UserInfo userInfo;

    /**
     * Replaced on each showSecurityPopup call; onVerifyTypeSelected dismisses whichever dialog was
     * created most recently.
     */
    public BottomDialog popup;

    public b0_2 binding;

    @Override
    public final BasePresenter createPresenter() {
        return new AccountSecPresenter();
    }

    @Override
    public final void initData() {}

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_account_sec, null, false);
        // Every required view is looked up in turn; the first one missing is reported
        int missingId = R.id.header;
        // The header is an included layout, so its root view is wrapped by i0_2.b rather than
        // stored directly.
        View headerView = ViewBindings.findChildViewById(view, R.id.header);
        if (headerView != null) {
            i0_2 header = i0_2.b(headerView);
            missingId = R.id.ivt_2fa;
            ItemViewText ivt2fa = (ItemViewText) ViewBindings.findChildViewById(view, R.id.ivt_2fa);
            if (ivt2fa != null) {
                missingId = R.id.ivt_email;
                ItemViewText ivtEmail = (ItemViewText) ViewBindings.findChildViewById(view, R.id.ivt_email);
                if (ivtEmail != null) {
                    missingId = R.id.ivt_login_pwd;
                    ItemViewText ivtLoginPwd = (ItemViewText) ViewBindings.findChildViewById(view, R.id.ivt_login_pwd);
                    if (ivtLoginPwd != null) {
                        missingId = R.id.ivt_withdrawal_set;
                        ItemViewText ivtWithdrawalSet = (ItemViewText) ViewBindings.findChildViewById(view, R.id.ivt_withdrawal_set);
                        if (ivtWithdrawalSet != null) {
                            // The cast requires a LinearLayout root; binding.a is later used as
                            // the anchor for the popup.
                            LinearLayout root = (LinearLayout) view;
                            binding = new b0_2(root, header, ivt2fa, ivtEmail, ivtLoginPwd, ivtWithdrawalSet);
                            return root;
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

        ((TextView) ((i0_2) binding.b).f_2).setText(R.string.title_account_sec);
        ((RelativeLayout) ((i0_2) binding.b).b).setOnClickListener(new AccountSecClickListener(this, 0));

        ((ItemViewText) binding.d).setOnClickListener(new AccountSecClickListener(this, 1));

        ((ItemViewText) binding.f).setOnClickListener(new AccountSecClickListener(this, 2));

        // finishLoading runs before showLoading, so any earlier indicator is closed before the
        // user info request shows a fresh one.
        finishLoading();
        AccountSecPresenter presenter = this.presenter;
        ((BaseFragment) presenter.getView()).showLoading();
        AppApi.instance.getUserInfo(new ResultDispatcher(9, presenter));
    }

    public final void finishLoading() {
        closeLoading();
        // The step task is posted through runOnUiThread so its view work happens on the main
        // thread.
        runOnUiThread(new androidx.activity.UiStepTask(28, this));
    }

    public final void showSecurityPopup(final AccountActionType type) {
        // A new popup binding is inflated on every call, so each dialog gets fresh views and
        // listeners.
        i0_2 popupBinding = i0_2.g(getLayoutInflater());

        popup = new BottomDialog(activity, (LinearLayout) popupBinding.b, (LinearLayout) popupBinding.f_2);

        AccountSecClickListener closeListener = new AccountSecClickListener(this, 5);
        ((ImageView) popupBinding.e).setOnClickListener(closeListener);

        // The two auth listeners share the same action type and differ only in the trailing index,
        // 1 here and 0 below.
        AccountSecAuthClickListener googleListener = new AccountSecAuthClickListener(this, type, 1);
        ((LinearLayout) popupBinding.d).setOnClickListener(googleListener);

        AccountSecAuthClickListener emailListener = new AccountSecAuthClickListener(this, type, 0);
        ((LinearLayout) popupBinding.c).setOnClickListener(emailListener);

        // The dialog is shown against the fragment's root layout.
        popup.show((LinearLayout) binding.a);
    }

    public final void onVerifyTypeSelected(final VerifyMethod type, final AccountActionType actionType) {
        // VerifyMethod is compared with ==, which is reliable here because enum constants are
        // single instances.
        if (VerifyMethod.FA2 == type) {
            if (userInfo.isBindGoogle2fa()) {
                navigateToVerify(type, actionType);
                // On the FA2 path navigation comes before dismiss, whereas the other branch
                // dismisses first; both end with the popup closed and the destination opened.
                popup.dismiss();
            } else {
                // When 2FA is not bound, only a toast is shown and the popup stays open so another
                // method can be chosen.
                showToast(getString(R.string.tips_bind_2fa));
            }
        } else {
            popup.dismiss();
            navigateToVerify(type, actionType);
        }
    }

    public final void navigateToVerify(VerifyMethod type, AccountActionType actionType) {
        // The account comes from the application-wide user info, not from this fragment's userInfo
        // field.
        UserInfo info = Zallalio.app().getUserInfo();
        String account = info.getUserAccount();

        Bundle bundle = new Bundle();
        bundle.putString("account", account);
        bundle.putInt("verify_code_type", type.getCode());
        bundle.putInt("operate_type", actionType.getCode());
        // "data" is put explicitly as null, so the destination finds the key present with no
        // value.
        bundle.putString("data", null);

        // Navigation uses the action id from this fragment to the verify fragment, and the bundle
        // is passed as its arguments.
        AppUtils.navigateDefault(navController, R.id.action_accountSecFragment_to_aldaVioFragment, bundle);
    }
}
