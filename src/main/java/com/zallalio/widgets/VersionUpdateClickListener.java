/*
 * Click listener for the version-update dialog's buttons: runs its VersionUpdateCallback, if any,
 * and then dismisses the CommonDialog.
 */
package com.zallalio.widgets;

import android.app.Dialog;
import android.view.View;

public final class VersionUpdateClickListener implements View.OnClickListener {
    public final VersionUpdateCallback callback;
    public final CommonDialog dialog;

    /**
     * CommonDialog passes 0 for OK and 1 for cancel; both branches of onClick behave the same.
     */
    public final int mode;

    public VersionUpdateClickListener(CommonDialog dialog, VersionUpdateCallback signer, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = signer;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0: {

                Dialog dialog = this.dialog;
                VersionUpdateCallback callback = this.callback;
                // A null callback, as given for cancel when no cancel action exists, means the
                // click only dismisses.
                if (callback == null) {
                    dialog.dismiss();
                } else {
                    // The callback runs before dismiss, so it sees the dialog still showing; an
                    // exception from it skips the dismissal.
                    callback.onDismiss();
                    dialog.dismiss();
                }
                break;
            }
            case 1:
            default: {
                Dialog dialog = this.dialog;
                VersionUpdateCallback callback = this.callback;
                if (callback == null) {
                    dialog.dismiss();
                } else {
                    callback.onDismiss();
                    dialog.dismiss();
                }
            }
        }
    }
}
