package com.telriren.android.shell.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.telriren.android.device.info.DeviceFacade;

import org.json.JSONObject;

/**
 * App and device facts for the SDK's init and session payload: the partner code and app name from
 * the app's manifest, and a short device report.
 */
public final class DeviceInfo {

    /** The manifest meta-data key under which an app names its partner code. */
    public static final String PARTNER_CODE_KEY = "partner_code";

    private DeviceInfo() {
    }

    /** The partner code from the app's manifest meta-data, or "" when there is none. */
    public static String getMetaString(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String value = metaData == null ? null : metaData.getString(PARTNER_CODE_KEY);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    /** The app's label, or "" when it can't be read. */
    public static String getAppMetaData(Context context) {
        try {
            CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
            return label == null ? "" : label.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The device's make, model and OS level with the app's package, the time and the last collection's attributes, as JSON text. */
    public static String buildReport(Context context, long timestamp) {
        JSONObject report = new JSONObject();
        try {
            report.put("brand", Build.BRAND);
            report.put("model", Build.MODEL);
            report.put("sdk", Build.VERSION.SDK_INT);
            report.put("package", context == null ? "" : context.getPackageName());
            report.put("time", timestamp);
            String collected = DeviceFacade.getDeviceInfo();
            if (collected != null) {
                report.put("collected", new JSONObject(collected));
            }
        } catch (Exception ignored) {
        }
        return report.toString();
    }
}
