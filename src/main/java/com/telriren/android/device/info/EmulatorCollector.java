package com.telriren.android.device.info;

import com.telriren.android.core.device.EmulatorDetector;

// Whether the build looks like an emulator (1/0).
final class EmulatorCollector {
    private EmulatorCollector() {
    }

    static String collect() {
        try {
            return EmulatorDetector.isEmulator() ? "1" : "0";
        } catch (Throwable e) {
            return "";
        }
    }
}
