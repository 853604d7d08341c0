package com.telriren.android.device.info;

import android.content.Context;
import android.net.ConnectivityManager;

// Active network type and operator.
final class NetworkCollector {
    private NetworkCollector() {
    }

    static String collect(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return DeviceInfoUtil.getNetworkType(context, cm);
        } catch (Throwable e) {
            return "";
        }
    }
}
