package helper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.b0_2;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.fragment.app.FragmentActivity;

import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.net.AppApi;
import com.zallalio.net.KycApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.transfer.MultiActionClickListener;
import com.zallalio.ui.home.transfer.TaggedDelegate;
import com.zallalio.ui.mine.personal.BankVerifyActivity;
import com.zallalio.ui.mine.personal.DismissClickListener;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;
import com.zallalio.widgets.CommonDialog;

import app.account.ResultCode;
import app.account.VerifyMethod;
import app.home.handlers.ErrorCallback;
import app.home.handlers.KycDialogClickListener;
import app.home.handlers.ResultConvertCallback;
import app.home.handlers.TipsDialogRunnable;

/**
 * Static helpers the screens share: the account-state requests, the KYC and bank-verification
 * dialogs, and the handling of error codes that need more than a toast.
 */
public abstract class ActivityUtil {

    /**
     * Requests the KYC state and hands callback a result whose data is the matching
     * AccountAuditStatus (ResultConvertCallback action 1). Code and message are the server's.
     */
    public static void execute(ResultCallback callback) {
        KycApi.instance.kycState(new ResultConvertCallback(1, callback));
    }

    /**
     * Requests the fiat account. The account name is stored under "fiat_account_name" and then
     * given to callback.onError, or null when the request fails (TaggedDelegate kind 13).
     */
    public static void execute(ErrorCallback callback) {
        AppApi.instance.getFiatAccountInfo(new TaggedDelegate(13, callback));
    }

    /**
     * Requests the KYC state and hands callback the KycState itself. A completed level-2 KYC is
     * remembered under "is_kyc_ok" first (ResultConvertCallback action 0).
     */
    public static void requestState(ResultCallback callback) {
        KycApi.instance.kycState(new ResultConvertCallback(0, callback));
    }

    /**
     * Codes that mean the account is frozen or disabled get the restricted-account dialog and
     * return true, so the caller shows no message of its own. Any other code returns false. Safe
     * to call off the main thread: the dialog is shown on it.
     */
    public static boolean handleErrorCode(final Activity activity, int code) {
        if (code != ResultCode.ACCOUNT_FROZEN_ERROR.getCode()
                && code != ResultCode.USER_CANCELLATION.getCode()
                && code != ResultCode.RISK_USER_FROZEN.getCode()) {
            return false;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                new CommonDialog(activity, activity.getString(R.string.title_tips),
                        activity.getString(R.string.tips_user_account_disable)).show();
            }
        });
        return true;
    }

    /**
     * Shows the identity-verification dialog for the global account under root. Confirming
     * launches KycVerifyActivity through launcher (MultiActionClickListener kind 3); close and
     * cancel only dismiss.
     */
    public static void launchAddressPicker(FragmentActivity activity, View root, ActivityResultLauncher launcher) {
        b0_2 binding = b0_2.i(activity.getLayoutInflater());
        LinearLayout content = (LinearLayout) binding.e;
        LinearLayout dialogRoot = (LinearLayout) binding.a;
        BottomDialog dialog = new BottomDialog(activity, dialogRoot, content);
        ((TextView) binding.f).setText(R.string.tips_to_kyc_verify_iban);
        ((ImageView) binding.d).setOnClickListener(new DismissClickListener(dialog, 4));
        ((Button) binding.b).setOnClickListener(new DismissClickListener(dialog, 5));
        ((Button) binding.c).setOnClickListener(new MultiActionClickListener(dialog, activity, launcher, 3));
        dialog.show(root);
    }

    /**
     * For a verified identity (level 1 passed): shows the dialog that offers the bank
     * verification, anchored on view. Its confirm goes on to showPopup.
     */
    public static void startUpgradeVerify(FragmentActivity activity, View view) {
        activity.runOnUiThread(new TipsDialogRunnable(activity, view, 2));
    }

    /**
     * Lets the user choose how to pass the security check before the bank verification: e-mail
     * or Google 2FA (KycDialogClickListener actions 1 and 2).
     */
    public static void showPopup(Activity activity, View anchor) {
        i0_2 popupBinding = i0_2.g(activity.getLayoutInflater());
        BottomDialog dialog = new BottomDialog(activity, (LinearLayout) popupBinding.b, (LinearLayout) popupBinding.f_2);
        ((ImageView) popupBinding.e).setOnClickListener(new DismissClickListener(dialog, 1));
        ((LinearLayout) popupBinding.d).setOnClickListener(new KycDialogClickListener(activity, dialog, 2));
        ((LinearLayout) popupBinding.c).setOnClickListener(new KycDialogClickListener(activity, dialog, 1));
        dialog.show(anchor);
    }

    /**
     * Opens the bank verification, which first runs the security check with method. 2FA is only
     * taken when the user has bound it; otherwise the dialog stays open with a hint, as on the
     * account security screen.
     */
    public static void startVerify(Activity activity, BottomDialog dialog, VerifyMethod method) {
        UserInfo userInfo = Zallalio.app().getUserInfo();
        if (method == VerifyMethod.FA2 && (userInfo == null || !userInfo.isBindGoogle2fa())) {
            Toast.makeText(activity, activity.getString(R.string.tips_bind_2fa), Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        Intent intent = new Intent(activity, BankVerifyActivity.class);
        intent.putExtra("type", method.getCode());
        activity.startActivity(intent);
    }

    /**
     * Called first thing in EmailLoginFragment.initView. The call carries no argument and the code
     * says nothing about what it prepares, so there is nothing for it to act on.
     */
    public static void prepare() {
    }

    /**
     * Called first thing in TransferFragment.initView with no argument: without an activity or
     * window there is no status bar to change, so it does nothing.
     */
    public static void setLightStatusBar() {
    }
}
