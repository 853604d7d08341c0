package com.telriren.android.device.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.telriren.android.common.config.CollectOptions;
import com.telriren.android.common.util.AppContextHolder;
import com.telriren.android.core.device.DeviceConfig;
import com.telriren.android.core.device.bridge;
import com.telriren.android.device.probe2.ItemLists;
import com.telriren.android.shell.TDOption;

import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

/** The collector context: the app context, the init options and the device info one collection fills. */
public class UrlEncoder {
    private static volatile UrlEncoder current;

    private final Context context;
    private final TDOption option;
    private final CollectedInfo deviceInfo = new CollectedInfo();
    private ItemLists blockList;
    private boolean blockListLoaded;

    public UrlEncoder(Context context, TDOption option) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.option = option;
        current = this;
    }

    // The last created context, or null.
    public static UrlEncoder current() {
        return current;
    }

    // Runs every collector for this key on the calling thread; the latch is counted down at the end.
    public void collect(String key, CountDownLatch latch) {
        new StartupTask(this, key, option, latch).run();
    }

    public static Context getContext(UrlEncoder encoder) {
        return encoder.context;
    }

    public static CollectedInfo getDeviceInfo(UrlEncoder encoder) {
        return encoder.deviceInfo;
    }

    public static TDOption getOptions(UrlEncoder encoder) {
        return encoder.option;
    }

    public static String getPartnerCode(UrlEncoder encoder) {
        return encoder.option == null ? "" : encoder.option.getPartnerCode();
    }

    // The app name from the options, else the app's label.
    public static String getAppName(UrlEncoder encoder) {
        String name = encoder.option == null ? null : encoder.option.getAppName();
        if (TextUtils.isEmpty(name) && encoder.context != null) {
            ApplicationInfo info = encoder.context.getApplicationInfo();
            CharSequence label = info == null ? null : info.loadLabel(encoder.context.getPackageManager());
            name = label == null ? "" : label.toString();
        }
        return name;
    }

    // The stored feature lists (loaded once); null when none are stored.
    public static synchronized ItemLists getBlockList(UrlEncoder encoder) {
        if (!encoder.blockListLoaded && encoder.context != null) {
            encoder.blockList = DeviceConfig.getInstance().loadConfig(encoder.context);
            encoder.blockListLoaded = true;
        }
        return encoder.blockList;
    }

    // The system location mode (Settings.Secure.LOCATION_MODE); 0 (off) when unreadable.
    public static int getLocationMode(UrlEncoder encoder) {
        if (encoder.context == null) {
            return 0;
        }
        try {
            return Settings.Secure.getInt(encoder.context.getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
        } catch (Throwable e) {
            return 0;
        }
    }

    // The context of the running collection, else the SDK's app context.
    static Context appContext() {
        UrlEncoder encoder = current;
        return encoder != null && encoder.context != null ? encoder.context : AppContextHolder.getAppContext();
    }

    public static String getBuildProperty() {
        return DeviceInfoUtil.getBuildInfoJson();
    }

    // The active network's ConnectivityManager type; -1 without a network or context.
    public static Integer getConnectionType() {
        Context ctx = appContext();
        return ctx == null ? -1 : bridge.networkType(ctx);
    }

    public static String getContextInfo(Context context) {
        return DeviceInfoUtil.getDeviceSummary(context);
    }

    public static Object getContextValue(Context context) {
        return DeviceInfoUtil.getDeviceInfoValue(context);
    }

    public static String defaultValue() {
        return DeviceInfoUtil.getDefaultFormatted();
    }

    // The cached device id; null without a context.
    public static String getDeviceId() {
        Context ctx = appContext();
        return ctx == null ? null : DeviceInfoCache.getInstance().getDeviceId(ctx);
    }

    // The device id reconciled from its stores.
    public static String getDeviceValue(Context context) {
        return DeviceInfoCollector.collectDeviceInfo(context);
    }

    // The device id from the last reconciliation.
    public static String getSecondaryDeviceValue() {
        return DeviceInfoCollector.getInfo();
    }

    // The network type, whether wifi is on and the network operator, as JSON text.
    public static String getNetworkState(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        JSONObject state = new JSONObject();
        try {
            state.put("network", connectivityManager == null ? "" : DeviceInfoUtil.getNetworkType(context, connectivityManager));
            state.put("wifiEnabled", wifiManager != null && new WifiEnabledHandler(wifiManager).checkWifiEnabled());
            state.put("operator", telephonyManager == null ? "" : new NetworkSupplier(telephonyManager).get());
        } catch (Throwable e) {
        }
        return state.toString();
    }

    // The hardware serial; Build.getSerial needs the phone permission, Build.SERIAL is the fallback.
    public static String getSerialNumber() {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                return Build.getSerial();
            }
        } catch (Throwable e) {
        }
        return Build.SERIAL;
    }

    public static String getSimInfo() {
        return getSimInfo(appContext());
    }

    // The per-slot IMEI/IMSI/serial values as JSON text; "" when phone collection is off or without telephony.
    public static String getSimInfo(Context context) {
        TelephonyManager telephonyManager = CollectOptions.phoneEnabled ? telephonyManager(context) : null;
        if (telephonyManager == null) {
            return "";
        }
        try {
            return new JSONObject(DeviceInfo.collectDeviceInfo(context, telephonyManager)).toString();
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getStaticValue() {
        return ConfigStore.getDeviceModel();
    }

    // null when phone collection is off.
    public static String getSubscriberId() {
        TelephonyManager telephonyManager = CollectOptions.phoneEnabled ? telephonyManager(appContext()) : null;
        return telephonyManager == null ? null : (String) new SubscriberSupplier(telephonyManager).get();
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = context == null ? null : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            return wifiManager != null && new WifiEnabledHandler(wifiManager).checkWifiEnabled();
        } catch (Throwable e) {
            return false;
        }
    }

    private static TelephonyManager telephonyManager(Context context) {
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
