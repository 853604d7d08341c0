/*
 * Gathers app-level facts for the SDK: an installed package's info from PackageManager, the
 * implementation version from the target class's package, the ANDROID_ID secure setting, and this
 * process's name, found by matching its pid among the running processes. None of the methods
 * depends on another or on call order. The only state they share is the target class given at
 * construction.
 */
package com.telriren.android.collector;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import java.util.List;

/** App-level facts: a package's info, the target's version, the device id, this process's name. */
public class AppInfoCollector extends ReflectiveCollector {

    public AppInfoCollector(Class<?> targetClass) {
        super(targetClass);
    }

    /**
     * Flags 0 asks for the basic PackageInfo only. A package that isn't installed gives null
     * instead of NameNotFoundException.
     */
    public PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The implementation version of the target class's package, when its jar declares one. */
    public String getVersionName() {
        // A null target class, or one with no Package object, ends at null without reading any
        // manifest.
        Package pkg = targetClass == null ? null : targetClass.getPackage();
        return pkg == null ? null : pkg.getImplementationVersion();
    }

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getRunningProcessName(Context context, ActivityManager activityManager) {
        // A null manager and a null process list from the system both skip the search and give
        // null.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // The pid comes from Process.myPid(). The first entry with that pid wins.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
