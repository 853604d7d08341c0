package com.telriren.android.device.info;

// Wall clock, elapsed realtime and uptime.
final class UptimeCollector {
    private UptimeCollector() {
    }

    static String collect() {
        try {
            return DeviceInfoUtil.getTimestamps();
        } catch (Throwable e) {
            return "";
        }
    }
}
