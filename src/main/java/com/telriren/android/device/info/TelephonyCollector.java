package com.telriren.android.device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

// SIM and operator details (when phone collection is on and permitted).
final class TelephonyCollector {
    private TelephonyCollector() {
    }

    static String collect(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return DeviceInfoUtil.getTelephonyInfo(context, tm);
        } catch (Throwable e) {
            return "";
        }
    }
}
