package com.telriren.android.device.info;

import android.content.Context;

// Summary of device settings.
final class SettingsCollector {
    private SettingsCollector() {
    }

    static String collect(Context context) {
        try {
            String summary = DeviceInfoUtil.getSettingSummary(context);
            return summary == null ? "" : summary;
        } catch (Throwable e) {
            return "";
        }
    }
}
