package com.telriren.android.core.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telriren.android.settings.config.SdkConfig;
import com.telriren.android.collector.AppInfoCollector;
import com.telriren.android.shell.core.handlers.ServiceRegistry;

public class DeviceInfoProvider {

    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
        boolean enabled = SdkConfig.collectorEnabled;
        if (!enabled) {
            return null;
        }
        try {
            AppInfoCollector
                    collector = (AppInfoCollector) ServiceRegistry.getHandler(decodeString("", 82));
            return collector == null ? null : collector.getPackageInfo(packageManager, packageName);
        } catch (Exception ignored) {
            return null;
        }
    }

    public static String getProcessUid() {
        if (!SdkConfig.collectorEnabled) return "";
        AppInfoCollector collector = (AppInfoCollector) ServiceRegistry.getHandler(decodeString("", 61));
        String version = collector == null ? null : collector.getVersionName();
        return version == null ? "" : version;
    }

    public static String getRuntimeInfo(Context context) {
        if (!SdkConfig.collectorEnabled) return "";
        AppInfoCollector collector = (AppInfoCollector) ServiceRegistry.getHandler(decodeString("", 13));
        String deviceId = collector == null ? null : collector.getDeviceId(context);
        return deviceId == null ? "" : deviceId;
    }

    public static String getProcessInfo(Context context, ActivityManager activityManager) {
        if (!SdkConfig.collectorEnabled
                || !SdkConfig.processCollectionEnabled) {
            return "";
        }
        AppInfoCollector collector = (AppInfoCollector) ServiceRegistry.getHandler(decodeString("", 107));
        String processName = collector == null ? null : collector.getRunningProcessName(context, activityManager);
        return processName == null ? "" : processName;
    }

    // Hex-decodes the input and undoes a chained XOR.
    private static String decodeString(String input, int key) {
        try {
            int length = input.length() / 2;
            char[] chars = input.toCharArray();

            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int high = "".indexOf(chars[index * 2]) << 4;
                int low = "".indexOf(chars[index * 2 + 1]);
                bytes[index] = (byte) (high | low);
            }

            byte xorKey = (byte) (key ^ 0x3);
            byte previous = (byte) (bytes[0] ^ (byte) 0x6e);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                byte current = bytes[index];
                previous = (byte) (previous ^ xorKey ^ current);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
