/*
 * Dismiss callback that opens the app info for the stored context; every action id, 0 or
 * otherwise, reaches the same AppInfo.open call.
 */
package app.listener2;

import android.content.Context;

import com.zallalio.widgets.VersionUpdateCallback;

import app.info.AppInfo;

public final class ContextActionListener implements VersionUpdateCallback {
    public final int actionId;
    public final Context context;

    public ContextActionListener(Context context, int i) {
        this.actionId = i;
        // The context is kept for the listener's lifetime and is the one passed to AppInfo.open.
        this.context = context;
    }

    @Override
    public final void onDismiss() {
        switch (this.actionId) {
            case 0:
                AppInfo.open(this.context);
                return;
            default:
                AppInfo.open(this.context);
                return;
        }
    }
}
