/*
 * Caches the host app's version name after the first successful lookup, using double-checked
 * locking on a volatile field.
 */
package com.telriren.mobrisk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

public class VersionInfo {

    private static volatile String cachedVersionName = null;

    public static String getVersionName(Context context) {
        if (cachedVersionName == null) {
            synchronized (VersionInfo.class) {
                try {
                    // ContextHolder must be set first; otherwise the lookup throws, the error is
                    // swallowed, nothing is cached and the call returns an empty string, so a
                    // later call retries.
                    PackageInfo packageInfo = ContextHolder.getContext().getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0);
                    if (packageInfo != null && cachedVersionName == null) {
                        cachedVersionName = packageInfo.versionName;
                    }
                } catch (Throwable throwable) {
                }
            }
        }
        return  TextUtils.isEmpty(cachedVersionName) ? "" : cachedVersionName;
    }

}
