package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.shell.TDOption;

// Indexes of the listed packages installed on the device.
final class PackageCollector {
    private PackageCollector() {
    }

    static String collect(Context context, TDOption options) {
        try {
            return DeviceInfoUtil.getInstalledPackageFlags(context);
        } catch (Throwable e) {
            return "";
        }
    }
}
