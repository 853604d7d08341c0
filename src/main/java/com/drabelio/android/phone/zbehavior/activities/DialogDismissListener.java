/*
 * Dialog button listener that dismisses the dialog and then reports result code 205 through
 * BehaviorActivity.notifyResult.
 */
package com.drabelio.android.phone.zbehavior.activities;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final BehaviorActivity activity;

    public DialogDismissListener(BehaviorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        activity.notifyResult(205, null);
    }
}
