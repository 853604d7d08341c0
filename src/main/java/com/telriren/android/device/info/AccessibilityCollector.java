package com.telriren.android.device.info;

import android.content.Context;

// Enabled accessibility services.
final class AccessibilityCollector {
    private AccessibilityCollector() {
    }

    static String collect(Context context) {
        try {
            return DeviceInfoUtil.getAccessibilityServices(context);
        } catch (Throwable e) {
            return "";
        }
    }
}
