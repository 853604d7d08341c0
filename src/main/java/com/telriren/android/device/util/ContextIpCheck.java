package com.telriren.android.device.util;

import android.content.Context;

import com.telriren.android.core.device.EmulatorDetector2;

/** True when the network text, the build or this process names an emulator (EmulatorDetector2). */
public final class ContextIpCheck {

    private ContextIpCheck() {
    }

    public static boolean matches(Context context, String networkText) {
        return EmulatorDetector2.isEmulator(context, networkText);
    }
}
