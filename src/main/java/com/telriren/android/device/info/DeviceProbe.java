package com.telriren.android.device.info;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.telriren.android.common.util.AppContextHolder;
import com.telriren.android.device.util.ApiCallGuard;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The device checks DeviceInfoUtil combines: the hook, class-loader and package flags of ConfigStore,
 * the system build flags, and short network, build and sensor summaries.
 */
public final class DeviceProbe {

    private DeviceProbe() {
    }

    /** The values ConfigStore keeps for the key (see ConfigStore.getInterfaceNames). */
    public static Map collectInfo(Context context, String key) {
        return ConfigStore.getInterfaceNames(context, key);
    }

    /** Call-stack flags (ConfigStore.getStackTraceFlags). */
    public static int getBaseFlags() {
        return ConfigStore.getStackTraceFlags();
    }

    /** Installed-package flags (ConfigStore.getPackageFlags). */
    public static int getContextFlags(Context context) {
        return ConfigStore.getPackageFlags(context);
    }

    /** 64 when the build is signed with test keys, 128 when the system is debuggable (ro.debuggable=1). */
    public static int getSystemFlags() {
        int flags = 0;
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            flags |= 64;
        }
        String[] keys = {"ro.debuggable"};
        Object values = ApiCallGuard.callSystem(ApiCallGuard.SYSTEM_APIS[0], new SystemPropertiesCall(keys));
        if (values instanceof Map && "1".equals(((Map) values).get(keys[0]))) {
            flags |= 128;
        }
        return flags;
    }

    /** Flags of the hook modules mapped into the process (ConfigStore.scanModuleFlags); 8 is a hook framework. */
    public static int getHookFlags() {
        return ConfigStore.scanModuleFlags();
    }

    /** 1 when the class loaders' dex path has the hook marker (ConfigStore.getClassLoaderFlags). */
    public static int getHookState() {
        return ConfigStore.getClassLoaderFlags();
    }

    /** True when a hook framework's loader is present (ConfigStore.isDexLoaderPresent). */
    public static boolean isHookDetected() {
        return ConfigStore.isDexLoaderPresent();
    }

    /** The signature info the native layer gives for this app (ConfigStore.getSignatureInfo). */
    public static String getNativeInfo(Context context) {
        return ConfigStore.getSignatureInfo(context);
    }

    /** Maker and model (ConfigStore.getDeviceModel). */
    public static Object getBuildSummary() {
        return ConfigStore.getDeviceModel();
    }

    /** This app's package and version name (ConfigStore.getPackageVersion). */
    public static Object getSummary(Context context) {
        return ConfigStore.getPackageVersion(context);
    }

    /** How many sensors the device has; 0 before the SDK has a context. */
    public static Object getSensorCount() {
        Context context = AppContextHolder.getAppContext();
        SensorManager manager = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> sensors = manager == null ? null : manager.getSensorList(Sensor.TYPE_ALL);
        return Integer.valueOf(sensors == null ? 0 : sensors.size());
    }

    /** "type,connected,wifiEnabled,interfaces": the active network's type name, 1/0, 1/0 and the up interfaces joined by "|". */
    public static String getNetworkSummary(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        NetworkInfo active = connectivityManager == null ? null
                : (NetworkInfo) ApiCallGuard.callNetwork(ApiCallGuard.NETWORK_APIS[0], new ActiveNetworkHandler(connectivityManager));
        Object wifiEnabled = wifiManager == null ? null
                : ApiCallGuard.callWifi(ApiCallGuard.WIFI_APIS[2], new WifiEnabledHandler(wifiManager));
        List<String> interfaces = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp() && !networkInterface.isLoopback()) {
                    interfaces.add(networkInterface.getName());
                }
            }
        } catch (Exception ignored) {
        }
        return (active == null ? "" : active.getTypeName()) + ","
                + (active != null && active.isConnected() ? 1 : 0) + ","
                + (Boolean.TRUE.equals(wifiEnabled) ? 1 : 0) + ","
                + String.join("|", interfaces);
    }
}
