/*
 * Handles the buttons of a KYC bottom dialog. Action 0 opens the KYC verification screen,
 * dismisses the dialog and finishes the calling activity; action 1 starts verification with
 * VerifyMethod.EMAIL and any other value with VerifyMethod.FA2, both through
 * ActivityUtil.startVerify, which also receives the dialog.
 */
package app.home.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zallalio.ui.mine.personal.KycVerifyActivity;
import com.zallalio.widgets.BottomDialog;

import app.account.VerifyMethod;
import helper.ActivityUtil;

public final class KycDialogClickListener implements View.OnClickListener
{
    public final int action;
    public final Activity activity;
    public final BottomDialog dialog;

    public KycDialogClickListener(Activity activity, BottomDialog dialog, int action)
    {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        switch(this.action)
        {
            case 0:
            {
                Activity activity = this.activity;
                activity.startActivity(new Intent(activity, KycVerifyActivity.class));
                this.dialog.dismiss();
                // Finishing the caller means that leaving the verification screen does not land
                // back on it.
                activity.finish();
                break;
            }
            case 1:
                ActivityUtil.startVerify(this.activity, this.dialog, VerifyMethod.EMAIL);
                break;
            default:
                ActivityUtil.startVerify(this.activity, this.dialog, VerifyMethod.FA2);
                break;
        }
    }
}
