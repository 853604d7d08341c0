/*
 * Handles clicks on the two-button dialog's buttons: runs the optional ConfirmCallback, then
 * dismisses the CommonDialog.
 */
package com.zallalio.widgets;

import android.app.Dialog;
import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmCallback callback;
    public final CommonDialog dialog;

    /**
     * Set to 0 when a callback is given and 1 when not; onClick takes the same steps in both
     * branches.
     */
    public final int mode;

    /**
     * Form used for the cancel button: with no callback a click only dismisses.
     */
    public ConfirmClickListener(CommonDialog dialog) {
        this.mode = 1;
        this.dialog = dialog;
        this.callback = null;
    }

    public ConfirmClickListener(CommonDialog dialog, ConfirmCallback signer) {
        this.mode = 0;
        this.dialog = dialog;
        this.callback = signer;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0: {

                Dialog dialog = this.dialog;
                ConfirmCallback callback = this.callback;
                if (callback == null) {
                    dialog.dismiss();
                } else {
                    // The callback runs while the dialog is still showing; if it throws, the
                    // dismiss after it is skipped.
                    callback.onDismiss();
                    dialog.dismiss();

                }
                break;
            }
            case 1:
            default: {
                Dialog dialog = this.dialog;
                ConfirmCallback callback = this.callback;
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
