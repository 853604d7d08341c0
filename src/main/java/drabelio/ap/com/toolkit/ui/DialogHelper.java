/*
 * Builds and shows alert dialogs over one activity. The most recently shown dialog sits in a
 * static field shared by every helper, so isShowing reports on it whichever instance asks.
 */
package drabelio.ap.com.toolkit.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows one alert dialog at a time over an activity.
 */
public class DialogHelper {
    /**
     * Null until the first alert; each alert replaces it.
     */
    private static AlertDialog current;
    private final Activity activity;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean isShowing() {
        return current != null && current.isShowing();
    }

    public void alert(String title, String msg, String positive, DialogInterface.OnClickListener positiveListener,
                      String negative, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setCancelable(false).setPositiveButton(positive, positiveListener);
        // A null label gives a single-button dialog, and negativeListener goes unused.
        if (negative != null) {
            builder.setNegativeButton(negative, negativeListener);
        }
        current = builder.show();
    }
}
