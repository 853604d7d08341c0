package com.telriren.android.device.util;

import android.content.Context;
import android.provider.Settings;

import com.telriren.android.shell.inter.InvokeHandler;

/**
 * Runs the device probes' system calls through HookGuard under the API it names;
 * the *_APIS arrays name the calls by group. A call that fails gives null.
 */
public final class ApiCallGuard {

    public static final String[] SYSTEM_APIS = {"SystemProperties.get", "BluetoothAdapter.getDefaultAdapter"};
    public static final String[] PACKAGE_APIS = {"PackageManager.getPackageInfo"};
    public static final String[] WIFI_APIS = {"WifiManager.getConnectionInfo", "WifiManager.getScanResults",
            "WifiManager.isWifiEnabled", "WifiInfo.getSSID"};
    public static final String[] NETWORK_APIS = {"ConnectivityManager.getActiveNetworkInfo"};
    public static final String[] TELEPHONY_APIS = {"TelephonyManager.getPhoneCount"};

    private ApiCallGuard() {
    }

    public static Object callSystem(String api, InvokeHandler handler) {
        return call(api, handler);
    }

    public static Object callPackage(String api, InvokeHandler handler) {
        return call(api, handler);
    }

    public static Object callWifi(String api, InvokeHandler handler) {
        return call(api, handler);
    }

    public static Object callNetwork(String api, InvokeHandler handler) {
        return call(api, handler);
    }

    public static Object callTelephony(String api, InvokeHandler handler) {
        return call(api, handler);
    }

    /** The named setting from the System, then the Secure, then the Global table; null when none has it. */
    public static String readSetting(Context context, String name) {
        try {
            String value = Settings.System.getString(context.getContentResolver(), name);
            if (value == null) {
                value = Settings.Secure.getString(context.getContentResolver(), name);
            }
            if (value == null) {
                value = Settings.Global.getString(context.getContentResolver(), name);
            }
            return value;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The named setting, or defaultValue when it is not set. */
    public static String readSettingValue(Context context, String name, String defaultValue) {
        String value = readSetting(context, name);
        return value == null ? defaultValue : value;
    }

    private static Object call(String api, InvokeHandler handler) {
        return HookGuard.call(api, handler);
    }
}
