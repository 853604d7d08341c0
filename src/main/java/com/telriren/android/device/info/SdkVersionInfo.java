package com.telriren.android.device.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.telriren.android.common.SdkInfo;

import org.json.JSONObject;

// Versions: this SDK's, the OS release/API level/patch, and the app's target SDK.
final class SdkVersionInfo {
    private SdkVersionInfo() {
    }

    static String collect(Context context) {
        JSONObject versions = new JSONObject();
        try {
            versions.put("sdk", SdkInfo.version);
            versions.put("apiLevel", Build.VERSION.SDK_INT);
            versions.put("release", Build.VERSION.RELEASE);
            versions.put("securityPatch", Build.VERSION.SECURITY_PATCH);
            ApplicationInfo info = context.getApplicationInfo();
            if (info != null) {
                versions.put("targetSdk", info.targetSdkVersion);
            }
        } catch (Throwable e) {
        }
        return versions.toString();
    }
}
