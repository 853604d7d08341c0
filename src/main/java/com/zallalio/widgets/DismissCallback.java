/*
 * Callback that DismissClickListener invokes right before dismissing its dialog.
 */
package com.zallalio.widgets;

public interface DismissCallback {

    void onDismiss();

}
