package com.telriren.android.device.info;

import android.content.Context;

// The app's signing info as the native layer reports it.
final class SignatureCollector {
    private SignatureCollector() {
    }

    static String collect(Context context, String appName) {
        try {
            String info = ConfigStore.getSignatureInfo(context);
            return info == null ? "" : info;
        } catch (Throwable e) {
            return "";
        }
    }
}
