package com.telriren.android.device.info;

import android.content.Context;

// Installed input methods.
final class InputMethodCollector {
    private InputMethodCollector() {
    }

    static String collect(Context context) {
        try {
            return DeviceInfoUtil.getInputMethods(context, "");
        } catch (Throwable e) {
            return "";
        }
    }
}
