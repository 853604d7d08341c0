package com.telriren.android.device.util;

import android.content.pm.PackageManager;

import com.telriren.android.core.device.PackageDetector;

/** True when a listed package is installed or the network text has the listed marker (PackageDetector). */
public final class PackageIpCheck {

    private PackageIpCheck() {
    }

    public static boolean matches(PackageManager packageManager, String networkText) {
        return PackageDetector.isSuspiciousPackage(packageManager, networkText);
    }
}
