package info;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zallalio.Zallalio;

/**
 * Package information of this app, e.g. its versionName.
 */
public abstract class AppInfo {

    /**
     * Looks up this app's own package, which always exists. NameNotFoundException is rethrown
     * unchecked.
     */
    public static PackageInfo getPackageInfo() {
        Zallalio app = Zallalio.app();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
