package com.telriren.android.device.info;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import org.json.JSONObject;

// Whether developer options and USB debugging are on.
final class DeveloperOptionsCollector {
    private DeveloperOptionsCollector() {
    }

    static String collect(Context context) {
        JSONObject options = new JSONObject();
        try {
            ContentResolver resolver = context.getContentResolver();
            options.put("developer", Settings.Global.getInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0));
            options.put("adb", Settings.Global.getInt(resolver, Settings.Global.ADB_ENABLED, 0));
        } catch (Throwable e) {
        }
        return options.toString();
    }
}
