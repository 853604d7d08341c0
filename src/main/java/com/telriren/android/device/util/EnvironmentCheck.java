package com.telriren.android.device.util;

import com.telriren.android.core.device.EmulatorDetector;

/** True when the build's product or device names an emulator (EmulatorDetector). */
public final class EnvironmentCheck {

    private EnvironmentCheck() {
    }

    public static boolean matches() {
        return EmulatorDetector.isEmulator();
    }
}
