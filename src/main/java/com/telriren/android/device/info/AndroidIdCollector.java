package com.telriren.android.device.info;

import android.content.Context;
import android.provider.Settings;

// The device's ANDROID_ID.
final class AndroidIdCollector {
    private AndroidIdCollector() {
    }

    static String collect(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }
}
