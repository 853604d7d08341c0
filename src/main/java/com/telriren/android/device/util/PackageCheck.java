package com.telriren.android.device.util;

import android.content.pm.PackageManager;

import com.telriren.android.core.device.InstalledAppChecker;

/** True when enough of the listed packages are installed (InstalledAppChecker). */
public final class PackageCheck {

    private PackageCheck() {
    }

    public static boolean matches(PackageManager packageManager) {
        return InstalledAppChecker.hasRequiredPackages(packageManager);
    }
}
