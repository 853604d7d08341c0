/*
 * Closes a BottomDialog when clicked. Every type value, including unlisted ones, makes the same
 * dismiss call.
 */
package com.zallalio.ui.mine.personal;

import android.view.View;

import com.zallalio.widgets.BottomDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int type;
    public final BottomDialog dialog;

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }

    /**
     * The type is stored but never changes what onClick does, so it only tells apart the instances
     * made for different buttons.
     */
    public DismissClickListener(BottomDialog bottomDialog, int i) {
        this.type = i;
        this.dialog = bottomDialog;
    }
}
