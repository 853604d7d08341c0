/*
 * Decides whether debug behaviour is on for the app. A marker file in the external cache directory
 * wins; otherwise the installed package's debuggable flag decides.
 */
package com.alipay.zoloz.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.alipay.mobile.security.bio.utils.BioLog;

import java.io.File;

public class DebugChecker {

    public static boolean isDebuggable(Context context) {
        // getExternalCacheDir can return null when shared storage is unavailable; in that case
        // only the package flag is checked.
        if (context.getExternalCacheDir() != null) {
            // A directory named "drabelio" in the external cache directory forces debug mode, even in
            // a release build.
            String debugFile = context.getExternalCacheDir().getAbsolutePath() + "/drabelio";//debug模式 在外部缓存目录创建/drabelio
            BioLog.d("LogServiceProxy", "externalCacheDir: " + debugFile);
            if (new File(debugFile).exists()) {
                BioLog.d("LogServiceProxy", "isDebug: true");
                return true;
            }
        }

        // Any failure while looking up the package info falls through to false.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception ignored) {
        }
        return false;
    }

}
