package com.telriren.android.device.info;

import android.content.Context;

// Battery level, health, temperature and type from the sticky battery intent.
final class BatteryCollector {
    private BatteryCollector() {
    }

    static String collect(Context context) {
        try {
            return DeviceInfoUtil.getBatteryInfo(context);
        } catch (Throwable e) {
            return "";
        }
    }
}
