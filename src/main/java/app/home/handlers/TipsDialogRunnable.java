/*
 * Shows one of three prompts for an activity, chosen by action: 0 shows ActivityUtil's popup for
 * the stored view, while 1 and other values build a bottom dialog from the same inflated layout.
 * Action 1 shows the tips_to_kyc_verify_iban text, and its confirm button opens KYC verification
 * through KycDialogClickListener; other values show the tips_kyc_pass text and hand the confirm
 * button to MultiActionClickListener. In both dialogs the close icon and cancel button dismiss the
 * dialog through DismissClickListener, each with its own action code.
 */
package app.home.handlers;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;

import com.zallalio.ui.home.transfer.MultiActionClickListener;
import com.zallalio.ui.mine.personal.DismissClickListener;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;

import helper.ActivityUtil;

public final class TipsDialogRunnable implements Runnable
{
    public final int action;
    public final Activity activity;
    public final View view;

    public TipsDialogRunnable(Activity activity, View view, int action)
    {
        this.action = action;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run()
    {
        switch(this.action)
        {
            case 0:
                ActivityUtil.showPopup(this.activity, this.view);
                break;
            case 1:
            {
                Activity activity = this.activity;
                // A fresh binding and dialog are created on each run, so nothing is shared between
                // calls.
                b0_2 binding = b0_2.i(activity.getLayoutInflater());
                LinearLayout content = (LinearLayout) binding.e;
                LinearLayout root = (LinearLayout) binding.a;
                BottomDialog dialog = new BottomDialog(activity, root, content);
                ((TextView) binding.f).setText(R.string.tips_to_kyc_verify_iban);
                DismissClickListener closeListener = new DismissClickListener(dialog, 2);
                ((ImageView) binding.d).setOnClickListener(closeListener);
                DismissClickListener cancelListener = new DismissClickListener(dialog, 3);
                ((Button) binding.b).setOnClickListener(cancelListener);
                KycDialogClickListener confirmListener = new KycDialogClickListener(activity, dialog, 0);
                ((Button) binding.c).setOnClickListener(confirmListener);
                // The dialog is shown against the view given to the constructor.
                dialog.show(this.view);
                break;
            }
            default:
            {
                Activity activity = this.activity;
                b0_2 binding = b0_2.i(activity.getLayoutInflater());
                LinearLayout content = (LinearLayout) binding.e;
                LinearLayout root = (LinearLayout) binding.a;
                BottomDialog dialog = new BottomDialog(activity, root, content);
                ((TextView) binding.f).setText(R.string.tips_kyc_pass);
                DismissClickListener closeListener = new DismissClickListener(dialog, 6);
                ((ImageView) binding.d).setOnClickListener(closeListener);
                DismissClickListener cancelListener = new DismissClickListener(dialog, 7);
                ((Button) binding.b).setOnClickListener(cancelListener);
                View view = this.view;
                // The confirm listener also receives the stored view, together with the dialog.
                MultiActionClickListener confirmListener = new MultiActionClickListener(activity, view, dialog, 2);
                ((Button) binding.c).setOnClickListener(confirmListener);
                dialog.show(view);
                break;
            }
        }
    }
}
