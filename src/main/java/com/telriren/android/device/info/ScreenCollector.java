package com.telriren.android.device.info;

import android.content.Context;

// Displays: names, flags and count, from DeviceInfoUtil.
final class ScreenCollector {
    private ScreenCollector() {
    }

    static String collect(Context context) {
        try {
            String info = DeviceInfoUtil.getDisplayInfo(context);
            return info == null ? "" : info;
        } catch (Throwable e) {
            return "";
        }
    }
}
