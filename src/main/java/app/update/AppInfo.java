package app.update;

import android.content.Context;

import com.zallalio.widgets.CommonDialog;

import app.listener2.ContextActionListener;

/**
 * The dialog of a forced update.
 */
public abstract class AppInfo {

    /**
     * Shows describe with only an OK button, which opens the app store page
     * (app.info.AppInfo.open) and closes the dialog. The back key and outside touches do not close
     * it. Must run on the UI thread.
     */
    public static void showForceUpdate(Context context, String describe) {
        CommonDialog dialog = new CommonDialog(context, describe, new ContextActionListener(context, 0), null);
        dialog.setCancelable(false);
        dialog.show();
    }
}
