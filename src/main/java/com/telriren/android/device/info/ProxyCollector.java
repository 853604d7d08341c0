package com.telriren.android.device.info;

import android.content.Context;

// The system HTTP proxy host and port.
final class ProxyCollector {
    private ProxyCollector() {
    }

    static String collect(Context context) {
        try {
            return DeviceInfoUtil.getProxySummary(context);
        } catch (Throwable e) {
            return "";
        }
    }
}
