package com.telriren.android.device.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.telriren.android.core.ValueSource;
import com.telriren.android.core.device.SessionHelper;
import com.telriren.android.device.probe2.TimedLabel;
import com.telriren.android.shell.inter.InvokeHandler;

/** Static entry points to the device values and tokens. */
public final class DeviceFacade {

    private DeviceFacade() {
    }

    // The blackBox built on the device when there is no server token.
    public static String getFallbackToken(Context context) {
        return SessionHelper.buildDeviceInfo(context);
    }

    // The payload for the stored, still valid server token; "" when there is none.
    public static String getSdkVersionToken(Context context) {
        String token = null;
        try {
            token = SessionHelper.loadStoredToken(context);
            if (TextUtils.isEmpty(token) && SessionHelper.isTokenValid(context)) {
                TimedLabel record = SessionHelper.loadTokenRecord(context);
                token = record == null ? null : record.getLabel();
            }
        } catch (Throwable e) {
            token = null;
        }
        return TextUtils.isEmpty(token) ? "" : SessionHelper.buildTokenPayload(token);
    }

    // The source's value; null when it cannot be read.
    public static Object getValue(ValueSource source) {
        try {
            return source == null ? null : source.read();
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getDeviceId(Context context) {
        return DeviceInfoCache.getInstance().getDeviceId(context);
    }

    // The package name and version name.
    public static String getContextInfo(Context context) {
        return ConfigStore.getPackageVersion(context);
    }

    // The app's signing info.
    public static String getBoundInfo(Context context) {
        return ConfigStore.getSignatureInfo(context);
    }

    // A handler that reads the app's own package info.
    public static InvokeHandler createWithContext(Context context) {
        return new PackageInfoHandler(context);
    }

    // A handler that reads the active network; null without a context.
    public static InvokeHandler createHandler() {
        Context context = UrlEncoder.appContext();
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : new ActiveNetworkHandler(manager);
    }

    // A handler that reads whether wifi is on; null without a context.
    public static InvokeHandler createWifiEnabledHandler() {
        Context context = UrlEncoder.appContext();
        WifiManager manager = context == null ? null : (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : new WifiEnabledHandler(manager);
    }

    public static String getNetworkInfo(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        return DeviceInfoUtil.getNetworkSummary(context, connectivityManager, wifiManager);
    }

    // The device id kept in the protected store; null without a context.
    public static String getPrivateInfo() {
        Context context = UrlEncoder.appContext();
        return context == null ? null : DeviceInfoCollector.getProtectedValue(context);
    }

    public static String getProperty(Context context) {
        return DeviceInfoUtil.readSettingText(context);
    }

    public static String getSettings(Context context) {
        return DeviceInfoUtil.getSettingSummary(context);
    }

    // The values collected so far by the running collection, as JSON text; null before one starts.
    public static String getDeviceInfo() {
        UrlEncoder encoder = UrlEncoder.current();
        return encoder == null ? null : UrlEncoder.getDeviceInfo(encoder).toJson();
    }
}
