package com.telriren.android.device.info;

import android.content.Context;
import android.net.wifi.WifiManager;

// Wifi state, SSID and BSSID (when permitted).
final class WifiCollector {
    private WifiCollector() {
    }

    static String collect(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return DeviceInfoUtil.getWifiInfo(context, wm);
        } catch (Throwable e) {
            return "";
        }
    }
}
