package com.zallalio.widgets;

import android.app.Dialog;
import android.view.View;

/**
 * Button of a CommonDialog with a custom layout; mode 0 is OK and 1 is cancel. Both modes act the
 * same: the button's own listener first, then dismiss.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final CommonDialog dialog;

    public final int mode;

    public DialogButtonListener(CommonDialog dialog, View.OnClickListener listener, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Dialog dialog = this.dialog;
                this.listener.onClick(view);
                dialog.dismiss();
                break;
            }
            case 1:
            default: {
                Dialog dialog = this.dialog;
                this.listener.onClick(view);
                dialog.dismiss();
            }
        }
    }
}
