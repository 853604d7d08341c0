/*
 * Opens one of two private SharedPreferences files, chosen by mode, and keeps its preferences and
 * a single editor for callers to share.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PreferenceStore(Context app, int mode) {
        // Only 1 selects the persistent wallet file; every other value, 0 included, selects the
        // log file.
        switch (mode) {
            case 1: {
                this.prefs = app.getSharedPreferences("zallalio_wallet_persistent", Context.MODE_PRIVATE);
                // Changes made through this editor take effect only after the caller commits or
                // applies them.
                this.editor = this.prefs.edit();
                break;
            }
            default: {
                this.prefs = app.getSharedPreferences("zallalio_log", Context.MODE_PRIVATE);
                this.editor = this.prefs.edit();
                break;
            }
        }
    }
}
