package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.core.device.AppRuntimeInfo;

import org.json.JSONObject;

// The host app: package and version, install times, system/debuggable flags, partner code.
final class AppCollector {
    private AppCollector() {
    }

    static String collect(Context context, String partnerCode) {
        JSONObject app = new JSONObject();
        try {
            app.put("package", ConfigStore.getPackageVersion(context));
            app.put("installTimes", DeviceInfoUtil.getInstallTimes(context));
            app.put("system", DeviceInfoUtil.isSystemApp(context));
            app.put("debuggable", AppRuntimeInfo.isDebuggable(context));
            app.put("partnerCode", partnerCode);
        } catch (Throwable e) {
        }
        return app.toString();
    }
}
