package com.telriren.android.device.info;

import android.app.ActivityManager;
import android.content.Context;

// Total and available memory.
final class MemoryCollector {
    private MemoryCollector() {
    }

    static String collect(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            return DeviceInfoUtil.formatProcessInfo(context, am);
        } catch (Throwable e) {
            return "";
        }
    }
}
