/*
 * Click listener that invokes a DismissCallback and then dismisses its CommonDialog.
 */
package com.zallalio.widgets;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final DismissCallback callback;
    public final CommonDialog dialog;

    public final int mode;

    /**
     * Any mode value is accepted; 0 and every other value lead onClick through identical steps.
     */
    public DismissClickListener(CommonDialog dialog, DismissCallback signer, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = signer;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Dialog dialog = this.dialog;
                DismissCallback callback = this.callback;
                // There is no null check here, so the callback given to the constructor must be
                // non-null or the click throws NullPointerException.
                callback.onDismiss();
                dialog.dismiss();
                break;
            }
            case 1:
            default: {
                Dialog dialog = this.dialog;
                DismissCallback callback = this.callback;
                callback.onDismiss();
                dialog.dismiss();
            }
        }
    }
}
