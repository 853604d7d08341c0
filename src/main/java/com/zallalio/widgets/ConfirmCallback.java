/*
 * Callback that ConfirmClickListener runs just before dismissing its dialog.
 */
package com.zallalio.widgets;

public interface ConfirmCallback {

    void onDismiss();
}
