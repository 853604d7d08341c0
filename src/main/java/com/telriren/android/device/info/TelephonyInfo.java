package com.telriren.android.device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Map;

/** The telephony values under their keys; the same collection as DeviceInfo.collectDeviceInfo. */
public final class TelephonyInfo {

    public static final String[] KEYS = DeviceInfo.keyNames;

    private TelephonyInfo() {
    }

    public static Map collect(Context context, TelephonyManager telephonyManager) {
        return DeviceInfo.collectDeviceInfo(context, telephonyManager);
    }
}
