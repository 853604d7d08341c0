/*
 * Callback that VersionUpdateClickListener runs before dismissing the update dialog.
 */
package com.zallalio.widgets;

public interface VersionUpdateCallback {

    void onDismiss();

}
