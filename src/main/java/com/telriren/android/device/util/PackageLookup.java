package com.telriren.android.device.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telriren.android.core.device.DeviceInfoProvider;

/** Finds an installed package the way the SDK's other package checks do (DeviceInfoProvider). */
public final class PackageLookup {

    private PackageLookup() {
    }

    /** The package's info, or null when it is not installed or cannot be looked up. */
    public static PackageInfo find(PackageManager packageManager, String packageName) {
        return DeviceInfoProvider.getPackageInfo(packageManager, packageName);
    }
}
