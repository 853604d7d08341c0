package com.telriren.android.device.info;

import android.os.SystemClock;

// Boot time in epoch millis.
final class BootTimeCollector {
    private BootTimeCollector() {
    }

    static String collect() {
        try {
            return String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
        } catch (Throwable e) {
            return "";
        }
    }
}
