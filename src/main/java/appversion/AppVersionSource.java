package appversion;

import com.zallalio.Zallalio;

import app.util.AppUtils;

/**
 * The version of the installed app.
 */
public final class AppVersionSource implements VersionSource {
    @Override
    public String getVersion() {
        return AppUtils.getAppVersionName(Zallalio.app());
    }
}
