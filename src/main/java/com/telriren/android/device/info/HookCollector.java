package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.shell.TDOption;

import org.json.JSONObject;

// Hook/tamper flags and the hooked-method index, from DeviceInfoUtil.
final class HookCollector {
    private HookCollector() {
    }

    static String collect(Context context, TDOption options) {
        JSONObject hook = new JSONObject();
        try {
            hook.put("flags", DeviceInfoUtil.getSecurityFlags(context));
        } catch (Throwable e) {
        }
        try {
            hook.put("methods", DeviceInfoUtil.collectClassLoaderInfo());
        } catch (Throwable e) {
        }
        return hook.toString();
    }
}
