package androidx.activity;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.ui.MainActivity;
import com.zallalio.ui.SplashActivity;
import com.zallalio.ui.home.CurrencySelectFragment;
import com.zallalio.ui.home.redbag.RedbagUiMessageBridge;
import com.zallalio.ui.home.redbag.RedbagWebviewActivity;
import com.zallalio.ui.home.transfer.TaggedDelegate;
import com.zallalio.ui.mine.MinePersonalInfoFragment;
import com.zallalio.ui.mine.addressbook.BookCryptoFragment;
import com.zallalio.ui.mine.addressbook.BookPlatform1Fragment;
import com.zallalio.ui.mine.addressbook.BookPlatform2Fragment;
import com.zallalio.ui.mine.personal.BankVerifyStep2Fragment;
import com.zallalio.ui.mine.rating.RatingInfo5Fragment;
import com.zallalio.ui.mine.rating.RatingKycFragment;
import com.zallalio.ui.mine.reward.ExclusiveRewardActivity;
import com.zallalio.ui.mine.security.AccountSecFragment;
import com.zallalio.ui.mine.security.PasswordFragment;
import com.zallalio.wallet.R;
import com.zallalio.widgets.ItemViewText;
import com.zallalio.widgets.LoadView;

import app.home.handlers.AssetManager;
import app.ui.addressbook.AddressBookListFragment;
import app.util.AppUtils;
import listeners.AccountSecClickListener;

/**
 * Runs one UI step on the target, chosen by kind. Each kind expects its own target type; a target
 * of another type fails with ClassCastException when run.
 */
public final class UiStepTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiStepTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The account is restricted: the tip dialog tells the user to contact support.
            case 8: {
                MainActivity activity = (MainActivity) target;
                AssetManager.instance.showTipsDialog(activity, R.string.tips_user_account_disable);
                return;
            }
            case 9:
                ((SplashActivity) target).launchNextScreen();
                return;
            // The red packet was created, or its failure ends the code entry: the code popup
            // closes.
            case 10:
                ((RedbagWebviewActivity) target).loadingView.dismiss();
                return;
            // The page asks for the create page, which opens as a new web screen.
            case 11: {
                RedbagUiMessageBridge bridge = (RedbagUiMessageBridge) target;
                RedbagWebviewActivity.start(bridge.activity, RedbagWebviewActivity.create, null);
                return;
            }
            // Address submitted: on to the last bank step.
            case 12: {
                BankVerifyStep2Fragment fragment = (BankVerifyStep2Fragment) target;
                fragment.closeLoading();
                AppUtils.navigateDefault(fragment.navController, R.id.bankVerifyStep3Fragment, null);
                return;
            }
            // Rating info submitted: the state page shows step 3, the finished rating.
            case 13: {
                RatingInfo5Fragment fragment = (RatingInfo5Fragment) ((TaggedDelegate) target).target;
                fragment.closeLoading();
                Bundle bundle = new Bundle();
                bundle.putInt("data", 3);
                AppUtils.navigateDefault(NavHostFragment.findNavController(fragment), R.id.ratingStateFragment, bundle);
                return;
            }
            // KYC done inside the rating flow: the state page shows step 2, the info input.
            case 14: {
                RatingKycFragment fragment = (RatingKycFragment) target;
                fragment.closeLoading();
                Bundle bundle = new Bundle();
                bundle.putInt("data", 2);
                AppUtils.navigateDefault(fragment.navController, R.id.ratingStateFragment, bundle);
                return;
            }
            // Loading failed: the refresh ends, and an empty list shows the failure view.
            case 15: {
                CurrencySelectFragment fragment = (CurrencySelectFragment) target;
                ((SmartRefreshLayout) fragment.binding.d).closeHeaderOrFooter();
                if (fragment.adapter == null || fragment.adapter.getItemCount() == 0) {
                    ((LoadView) fragment.binding.b).showLoadFail();
                }
                return;
            }
            // Fills the profile rows from the stored user info.
            case 20: {
                MinePersonalInfoFragment fragment = (MinePersonalInfoFragment) target;
                UserInfo userInfo = Zallalio.app().getUserInfo();
                // Logged out meanwhile: nothing to show.
                if (userInfo == null) return;
                View root = fragment.getView();
                ((ItemViewText) ViewBindings.findChildViewById(root, R.id.ivt_username)).setRightText(userInfo.getUsername());
                ((ItemViewText) ViewBindings.findChildViewById(root, R.id.ivt_account)).setRightText(userInfo.getUserAccount());
                ((ItemViewText) ViewBindings.findChildViewById(root, R.id.ivt_ID)).setRightText(userInfo.getUserId());
                ((ItemViewText) ViewBindings.findChildViewById(root, R.id.ivt_parent_invite)).setRightText(userInfo.getInviterCode());
                return;
            }
            // Loading failed: the refresh ends, and an empty list shows the failure view.
            case 21: {
                AddressBookListFragment fragment = (AddressBookListFragment) target;
                fragment.closeLoading();
                ((SmartRefreshLayout) fragment.binding.e).closeHeaderOrFooter();
                if (fragment.adapter == null || fragment.adapter.items.isEmpty()) {
                    ((LoadView) fragment.binding.c).showLoadFail();
                }
                return;
            }
            // Saved or deleted: back to the address book.
            case 22:
                ((BookCryptoFragment) target).finish();
                return;
            // No user has this account: the error shows under the input.
            case 23: {
                BookPlatform1Fragment fragment = (BookPlatform1Fragment) target;
                TextView errorView = (TextView) ViewBindings.findChildViewById(fragment.getView(), R.id.tv_error);
                errorView.setVisibility(View.VISIBLE);
                errorView.setText(R.string.tips_email_not_register);
                com.bumptech.glide.d_2.shake(errorView);
                return;
            }
            case 24:
                ((BookPlatform2Fragment) target).finish();
                return;
            case 26: {
                ExclusiveRewardActivity activity = (ExclusiveRewardActivity) target;
                activity.showStateToast(true, activity.getString(R.string.state_success));
                return;
            }
            // User info loaded: the rows that depend on it get their text and their clicks.
            case 28: {
                AccountSecFragment fragment = (AccountSecFragment) target;
                fragment.userInfo = Zallalio.app().getUserInfo();
                ((ItemViewText) fragment.binding.d).setRightText(AppUtils.maskEmail(fragment.userInfo.getEmail()));
                ((ItemViewText) fragment.binding.c).setOnClickListener(new AccountSecClickListener(fragment, 3));
                ((ItemViewText) fragment.binding.e).setOnClickListener(new AccountSecClickListener(fragment, 4));
                return;
            }
            // Password set or changed: back to account security.
            default: {
                PasswordFragment fragment = (PasswordFragment) target;
                NavHostFragment.findNavController(fragment).popBackStack(R.id.accountSecFragment, false);
                return;
            }
        }
    }
}
