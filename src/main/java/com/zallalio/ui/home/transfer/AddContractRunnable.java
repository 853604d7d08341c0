/*
 * Shows the outcome of adding a contract on an AddContractActivity, chosen by the action code
 * fixed at construction: 0 reports success and closes the screen, while any other value reveals
 * and animates an error message in the activity's binding.
 */
package com.zallalio.ui.home.transfer;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;

import com.zallalio.wallet.R;

public final class AddContractRunnable implements Runnable {
    public final int action;
    public final AddContractActivity activity;

    public AddContractRunnable(AddContractActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddContractActivity activity = this.activity;
        // Only 0 means success; any other code, negative included, lands in the error branch.
        switch (action) {
            case 0: {
                activity.showToast(activity.getString(R.string.tips_add_success));
                // setResult comes before finish() so the caller receives RESULT_OK when this
                // activity closes.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            }
            default: {
                ((TextView) ((b0_2) activity.binding.sixth).f).setVisibility(View.VISIBLE);
                ((TextView) ((b0_2) activity.binding.sixth).f).setText(R.string.tips_email_not_register);
                com.bumptech.glide.d_2.shake((TextView) ((b0_2) activity.binding.sixth).f);
                break;
            }
        }
    }
}
