package com.telriren.android.device.info;

import outline.StringBuilderOutline;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.telriren.android.common.SdkInfo;
import com.telriren.android.common.config.CollectOptions;
import com.telriren.android.common.util.AppContextHolder;
import com.telriren.android.common.util.Logger;
import com.telriren.android.device.probe2.ItemLists;
import com.telriren.android.device.probe2.ApiEntry;
import com.telriren.android.device.model.InfoSnapshot;
import com.telriren.android.device.module.PhoneModule;
import com.telriren.android.device.module.SensorModule;
import com.telriren.android.device.module.WifiDetailModule;
import com.telriren.android.device.module.WirelessModule;
import com.telriren.android.collector.ModuleRegistry;
import com.telriren.android.device.util.ApiCallGuard;
import com.telriren.android.device.util.ContextIpCheck;
import com.telriren.android.core.device.PermissionUtils;
import com.telriren.android.core.device.DeviceConfig;
import com.telriren.android.device.util.EglHelper;
import com.telriren.android.device.util.EnvironmentCheck;
import com.telriren.android.device.util.IpCheck;
import com.telriren.android.device.util.MethodDescriber;
import com.telriren.android.device.util.PackageCheck;
import com.telriren.android.device.util.PackageIpCheck;
import com.telriren.android.device.util.PackageLookup;
import com.telriren.android.device.util.ProcFileReader;
import com.telriren.android.device.info.SimInfoProvider;
import com.telriren.android.device.util.SnapshotStore;
import com.telriren.android.core.device.StringUtils;
import com.telriren.android.result.ResultWrapper;
import com.telriren.android.shell.common.HelperJNI;
import com.telriren.android.core.crypto.HashUtils;

import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUtil {
    public static final String DECODED_83 = decodeString("", 83);
    private static final String DECODED_91 = decodeString("", 91);
    private static final String DECODED_0 = decodeString("", 0);
    public static final String DECODED_90 = decodeString("", 90);
    private static final String DECODED_62 = decodeString("", 62);
    private static final String DECODED_103 = decodeString("", 103);
    private static final String DECODED_124 = decodeString("", 124);
    private static final String DECODED_52 = decodeString("", 52);
    public static final String DECODED_107 = decodeString("", 107);
    public static final String DECODED_35 = decodeString("", 35);
    private static final String DECODED_87 = decodeString("", 87);
    private static final String DECODED_27 = decodeString("", 27);
    private static final String DECODED_88 = decodeString("", 88);
    private static final String DECODED_98 = decodeString("", 98);
    public static final String DECODED_63 = decodeString("", 63);
    public static final String DECODED_78 = decodeString("", 78);
    private static final String DECODED_37 = decodeString("", 37);
    private static final String DECODED_75 = decodeString("", 75);
    private static final String DECODED_32 = decodeString("", 32);
    private static final String DECODED_71 = decodeString("", 71);
    public static String cachedInfo = null;
    // Bit 0 is set once too many of the listed packages were found.
    public static int detectionFlags = 0;
    private static final String[] MAPS_MARKERS = {
            decodeString("", 86),
            decodeString("", 58),
            decodeString("", 101),
            decodeString("", 44),
            decodeString("", 88),
            decodeString("", 112),
            decodeString("", 65),
            decodeString("", 11),
            decodeString("", 73),
            decodeString("", 2)
    };
    private static final String[] CHECKED_PATHS = {
            decodeString("", 91),
            decodeString("", 28),
            decodeString("", 124),
            decodeString("", 104),
            decodeString("", 75),
            decodeString("", 74),
            decodeString("", 113),
            decodeString("", 96),
            decodeString("", 37),
            decodeString("", 39),
            decodeString("", 81),
            decodeString("", 105),
            decodeString("", 92),
            decodeString("", 117),
            decodeString("", 32),
            decodeString("", 79),
            decodeString("", 6),
            decodeString("", 18),
            decodeString("", 123),
            decodeString("", 124),
            decodeString("", 122),
            decodeString("", 40),
            decodeString("", 64),
            decodeString("", 115)
    };

    private static boolean isPropertyMatched() {
        try {
            Class aClass = Class.forName(decodeString("", 53));
            Method getMethod = aClass.getMethod(decodeString("", 24), new Class[0]);
            return decodeString("", 37).equals(getMethod.invoke(aClass, new Object[0]));
        } catch (Exception e) {
            return false;
        }
    }

    public static String getNetworkTrafficSummary() {
        long mobileRx = TrafficStats.getMobileRxBytes();
        long mobileTx = TrafficStats.getMobileTxBytes();
        long totalTx = TrafficStats.getTotalTxBytes();
        return String.format(Locale.US, decodeString("", 57), new Object[]{Long.valueOf(mobileRx), Long.valueOf(mobileTx), Long.valueOf(totalTx), Long.valueOf(TrafficStats.getTotalRxBytes())});
    }

    public static int getAudioMode(Context context) {
        return ((AudioManager) context.getSystemService(decodeString("", 121))).getMode();
    }

    public static String getRuntimeHookInfo() {
        String summary = decodeString("", 91);
        SensorModule runtimeHookManager = (SensorModule) ModuleRegistry.getModule(decodeString("", 50));
        return runtimeHookManager != null ? runtimeHookManager.getCachedValue() : summary;
    }

    public static int getBooleanInt() {
        return isPropertyMatched() ? 1 : 0;
    }

    private static JSONObject buildProxyInfo() {
        Class aClass = null;
        Object proxyClass = null;
        try {
            aClass = Class.forName(decodeString("", 76));
            Method getDefaultMethod = aClass.getDeclaredMethod(decodeString("", 18), new Class[0]);
            getDefaultMethod.setAccessible(true);
            proxyClass = getDefaultMethod.invoke(aClass, new Object[0]);
        } catch (Exception e) {
        }
        if (proxyClass == null) {
            return null;
        }
        Class handlerClass;
        try {
            if (proxyClass instanceof Proxy) {
                handlerClass = Proxy.getInvocationHandler(proxyClass).getClass();
            } else {
                handlerClass = null;
            }
            JSONObject proxyObj = new JSONObject();
            if (!decodeString("", 54).equals(proxyClass.getClass().getName())) {
                proxyObj.put(decodeString("", 58), proxyClass.getClass().getName());
            }
            if (handlerClass != null) {
                proxyObj.put(decodeString("", 3), handlerClass.getName());
            }
            if (proxyObj.length() <= 0) {
                return null;
            }
            JSONObject proxyWrapObj = new JSONObject();
            proxyWrapObj.put(decodeString("", 92), proxyObj);
            return proxyWrapObj;
        } catch (Exception e2) {
            return null;
        }
    }

    public static String collectNativeFlags() {
        String[] strKeys = new String[]{
                decodeString("", 17),
                decodeString("", 45)
        };
        JSONObject nObj = new JSONObject();
        for (int i = 0; i < strKeys.length; i++) {
            Object value = HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(52, new Object[0]);
            if (value != null) {
                String strVal = (String) value;
                if (!TextUtils.isEmpty(strVal)) {
                    try {
                        nObj.put(String.valueOf(i), strVal);
                    } catch (JSONException e) {
                    }
                }
            }
        }
        if (nObj.length() == 0) {
            return "";
        }
        return nObj.toString();
    }

    public static String getMapsLines() {
        StringBuffer libNames = new StringBuffer();
        StringBuffer fmsIds = new StringBuffer();
        ArrayList arrayList = new ArrayList();
        try {
            int len = MAPS_MARKERS.length;
            Iterator mapIt = ProcFileReader.readSelfMaps().iterator();
            String nativeLibrayDir = "";
            if (mapIt == null) {
                return "";
            }
            ApplicationInfo applicationInfo = AppContextHolder.getAppContext().getApplicationInfo();
            if (applicationInfo != null) {
                nativeLibrayDir = applicationInfo.nativeLibraryDir;
                if (!TextUtils.isEmpty(nativeLibrayDir)) {
                    nativeLibrayDir = nativeLibrayDir.substring(1);
                    libNames.append(nativeLibrayDir).append(decodeString("", 16));
                }
            }
            decodeString("", 65);
            decodeString("", 96);
            decodeString("", 125);
            decodeString("", 95);
            decodeString("", 66);
            while (mapIt.hasNext()) {
                String map = (String) mapIt.next();
                if (!TextUtils.isEmpty(map)) {
                    String nFlag;
                    if (map.contains(decodeString("", 39)) && map.contains(decodeString("", 120))) {
                        String[] lineSp = map.split(decodeString("", 27));
                        if (lineSp != null && lineSp.length > 1 && !libNames.toString().contains(lineSp[1])) {
                            if (TextUtils.isEmpty(nativeLibrayDir) || !lineSp[1].startsWith(nativeLibrayDir)) {
                                nFlag = lineSp[1] + decodeString("", 81);
                                if (!arrayList.contains(nFlag)) {
                                    libNames.append(nFlag);
                                    arrayList.add(nFlag);
                                }
                            } else {
                                nFlag = lineSp[1].replaceAll(nativeLibrayDir, decodeString("", 54)) + decodeString("", 25);
                                if (!arrayList.contains(nFlag)) {
                                    libNames.append(nFlag);
                                    arrayList.add(nFlag);
                                }
                            }
                        }
                    }
                    for (int k = 0; k < len; k++) {
                        if (map.contains(MAPS_MARKERS[k]) && !fmsIds.toString().contains(String.valueOf(k))) {
                            fmsIds.append(k).append(decodeString("", 124));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        if (libNames.toString().endsWith(decodeString("", 21))) {
            libNames.delete(0, libNames.length());
        }
        return formatValues();
    }

    public static String getStorageInfo() {
        long blockSize;
        long availableBlocks;
        long totalBlocks;
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        if (PermissionUtils.isSdkBelow(18)) {
            blockSize = (long) fs.getBlockSize();
            availableBlocks = (long) fs.getAvailableBlocks();
            totalBlocks = (long) fs.getBlockCount();
        } else {
            blockSize = fs.getBlockSizeLong();
            availableBlocks = fs.getAvailableBlocksLong();
            totalBlocks = fs.getBlockCountLong();
        }
        return formatValues(Long.valueOf(totalBlocks * blockSize), Long.valueOf(availableBlocks * blockSize));
    }

    public static String formatEmpty() {
        return formatValues();
    }

    public static String getTimestamps() {
        long timeMillis = SystemClock.elapsedRealtime();
        long millis = SystemClock.uptimeMillis();
        return formatValues(Long.valueOf(System.currentTimeMillis()), Long.valueOf(timeMillis), Long.valueOf(millis));
    }

    public static String getBuildInfoJson() {
        try {
            JSONObject buildJson = new JSONObject();
            String[] keys = new String[]{decodeString("", 70), decodeString("", 112), decodeString("", 99)};
            String[] values = new String[]{decodeString("", 75), decodeString("", 31), decodeString("", 21)};
            for (int i = 0; i < keys.length; i++) {
                Object obj = HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(52, new Object[0]);
                if (obj != null) {
                    String value = (String) obj;
                    if (!TextUtils.isEmpty(value)) {
                        buildJson.put(values[i], value);
                    }
                }
            }
            return buildJson.toString();
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    public static Integer getSettingInt(Context context) {
        String settingValue = ApiCallGuard.readSettingValue(context, decodeString("", 46), decodeString("", 95));
        return Integer.parseInt(settingValue);
    }

    public static String getMissingFilePaths() {
        String found = "";
        for (int i = 0; i < CHECKED_PATHS.length; i++) {
            if (new File(CHECKED_PATHS[i]).exists()) {
                if (i != 7) {
                    found = StringBuilderOutline.builderOf(found).append(found.length() <= 0 ? Integer.valueOf(i) : decodeString("", 126) + i).toString();
                }
            } else if (i == 7) {
                found = StringBuilderOutline.builderOf(found).append(found.length() <= 0 ? Integer.valueOf(i) : decodeString("", 94) + i).toString();
            }
        }
        return found;
    }

    public static String getLocaleSummary(Context context) {
        String timeZoneId = "";
        TimeZone timeZone = TimeZone.getDefault();
        if (timeZone != null) {
            timeZoneId = timeZone.getID();
        }
        String lang = Locale.getDefault().getLanguage();
        int settingInt = 0;
        String settingString = ApiCallGuard.readSetting(context, decodeString("", 93));
        if (!TextUtils.isEmpty(settingString)) {
            settingInt = Integer.parseInt(settingString);
        }
        if (settingInt < 0) {
            settingInt = -1;
        } else if (settingInt > 255) {
            settingInt = 256;
        }
        return formatValues(timeZoneId, lang, Integer.valueOf(settingInt));
    }

    public static String getDrmId() {
        int sdkInt = Build.VERSION.SDK_INT;
        UUID mWidevineUuid = new UUID(-1301668207276963122L, -6645017420763422227L);
        MediaDrm mediaDrm = null;
        String drmIDHex;
        try {
            if (!MediaDrm.isCryptoSchemeSupported(mWidevineUuid)) {
                return null;
            }
            mediaDrm = new MediaDrm(mWidevineUuid);
            byte[] drmId = mediaDrm.getPropertyByteArray(decodeString("", 89));
            HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(76, new Object[0]);
            drmIDHex = HashUtils.toHex(drmId);
        } catch (Throwable th) {
            if (mediaDrm != null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    mediaDrm.release();
                } else {
                    mediaDrm.release();
                }
            }
            return null;
        }
        if (sdkInt >= 28) {
            mediaDrm.release();
        } else {
            mediaDrm.release();
        }
        return drmIDHex;
    }

    public static String getNativeSnapshot(Context context) {
        String nativeMemInfo = NativeSnapshot.getInstance().getSnapshot(context);
        if (nativeMemInfo == null || nativeMemInfo.length() > 70) {
            return nativeMemInfo;
        }
        return null;
    }

    public static int getLocationState(Context context, LocationManager lm) {
        int state = -1;
        if (CollectOptions.locationEnabled) {
            boolean grant = PermissionUtils.hasAnyPermission(context, decodeString("", 62), decodeString("", 29));
            boolean firstProviderEnabled = lm.isProviderEnabled(decodeString("", 11));
            boolean secondProviderEnabled = lm.isProviderEnabled(decodeString("", 114));
            state = 0;
            if (firstProviderEnabled || secondProviderEnabled) {
                state = 1;
            }
            if (grant) {
                state |= 2;
            }
            if (Build.VERSION.SDK_INT > 28 && PermissionUtils.hasPermission(context, decodeString("", 90))) {
                state |= 4;
            }
        }
        return state;
    }

    public static Object getDeviceInfoValue(Context context) {
        DeviceConfig deviceManager = DeviceConfig.getInstance();
        ItemLists deviceInfoProvider = deviceManager.loadConfig(context);
        if (deviceInfoProvider != null) {
            HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(63, new Object[0]);
        }
        return deviceManager.getDeviceId(context);
    }

    public static Integer getProcessFlags() {
        String flag = (String) HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(8, new Object[]{Integer.valueOf(0)});
        int value = TextUtils.isEmpty(flag) ? 0 : Integer.parseInt(flag);
        if (Debug.isDebuggerConnected()) {
            value |= 32;
        }
        if (!CollectOptions.debugAllowed && value != 0) {
            HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(9, new Object[0]);
            int pid = android.os.Process.myPid();
            Logger.log(decodeString("", 96) + pid + decodeString("", 115));
            android.os.Process.killProcess(pid);
            System.exit(0);
        }
        return Integer.valueOf(value);
    }

    public static long getSecurityFlags(Context context) {
        int baseFlag = DeviceProbe.getBaseFlags();
        if ((detectionFlags & 1) == 1) {
            return (long) baseFlag;
        }
        int value = DeviceProbe.getContextFlags(context);
        int systemFlag = DeviceProbe.getSystemFlags();
        int hookFlag = DeviceProbe.getHookFlags();
        if ((hookFlag & 8) == 0) {
            if (DeviceProbe.getHookState() == 1 || DeviceProbe.isHookDetected()) {
                hookFlag |= 8;
            }
        }
        int runtimeHookFlag = 0;
        Object jsonRet = HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(38, new Object[0]);
        if (jsonRet != null ? ((Boolean) jsonRet).booleanValue() : false) {
            Object setHookRet = HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(39, new Object[0]);
            runtimeHookFlag = (setHookRet == null || !((Boolean) setHookRet).booleanValue()) ? 16384 : 49152;
        }
        int suspiciousFlag = 0;
        if (getNativeBoolean()) {
            suspiciousFlag = 65536;
        }
        return (long) (value | (isMarkerClassPresent() ? 16 : 0) | systemFlag | hookFlag | baseFlag | runtimeHookFlag
                | suspiciousFlag | (getNativeRiskFlag() ? 262144 : 0));
    }

    public static String getDeviceKey(Context context) {
        return DeviceKeyProvider.getRuntimeKey(context);
    }

    public static String getNativeStatus() {
        return (String) HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(19, null);
    }

    public static String getPropertyBundle() {
        String[] propertyKeys = new String[]{decodeString("", 116), decodeString("", 34), decodeString("", 78)};
        Map modes = (Map) ApiCallGuard.callSystem(ApiCallGuard.SYSTEM_APIS[0], new SystemPropertiesCall(propertyKeys));
        String fileText = ProcFileReader.readFile(decodeString("", 55));
        String matchingFileCount = countMatchingFiles();
        if (modes.isEmpty() || modes.size() < 2) {
            return formatValues(fileText, null, null, matchingFileCount);
        }
        return formatValues(fileText, modes.get(propertyKeys[0]), modes.get(propertyKeys[1]), matchingFileCount);
    }

    public static String readSettingText(Context context) {
        String result = null;
        try {
            result = ApiCallGuard.readSetting(context, decodeString("", 45));
        } catch (Throwable th) {
        }
        return result;
    }

    public static String getUserMonkeyJson() {
        JSONObject notice = new JSONObject();
        try {
            String nativeValue = (String) HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(34, new Object[0]);
            if (nativeValue != null && nativeValue.contains(decodeString("", 3))) {
                notice.put(decodeString("", 106), 1);
            }
        } catch (Throwable e) {
        }
        if (ActivityManager.isUserAMonkey()) {
            try {
                notice.put(decodeString("", 74), 1);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        return notice.toString();
    }

    public static String getInstrumentationInfo() {
        try {
            Class targetClass = Class.forName(decodeString("", 26));
            Method instanceMethod = targetClass.getDeclaredMethod(decodeString("", 23), new Class[0]);
            instanceMethod.setAccessible(true);
            Object instance = instanceMethod.invoke(null, new Object[0]);
            Field instrumentationField = targetClass.getDeclaredField(decodeString("", 120));
            instrumentationField.setAccessible(true);
            Instrumentation instrumentation = (Instrumentation) instrumentationField.get(instance);
            return instrumentation.toString() + decodeString("", 66) + instrumentation.getClass().getName();
        } catch (Exception e) {
            e.printStackTrace();
            return e.getMessage();
        }
    }

    public static String getNativeFlagString() {
        String flag = (String) HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(6, new Object[0]);
        return flag == null ? "" : flag;
    }

    public static String readSettingSummary(Context context) {
        String settingText = ApiCallGuard.readSetting(context, decodeString("", 71));
        String settingText2 = settingText == null ? "" : settingText;
        return formatValues();
    }

    private static void clearNetworkCache(ConnectivityManager connMgr) {
        NetworkCapabilities capabilities;
        try {
            capabilities = connMgr.getNetworkCapabilities(connMgr.getActiveNetwork());
        } catch (Exception e) {
            capabilities = null;
        }
        if (capabilities == null) {
            HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(61, new Object[0]);
            return;
        }
        int type = 0;
        if (!capabilities.hasTransport(0)) {
            type = 1;
            if (!capabilities.hasTransport(1) && !capabilities.hasTransport(5)) {
                type = 2;
                if (capabilities.hasCapability(12) && capabilities.hasCapability(16)) {
                    if (capabilities.hasTransport(2)) {
                        type = 3;
                    } else if (capabilities.hasTransport(3)) {
                        type = 4;
                    } else {
                        type = capabilities.hasTransport(4) ? 5 : 6;
                    }
                }
            }
        }
        HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(61, new Object[0]);
    }

    private static ClassLoader findPathClassLoader() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        Class targetClass = Class.forName(decodeString("", 94));
        Field mapField = targetClass.getDeclaredField(decodeString("", 59));
        mapField.setAccessible(true);
        Map binders = (Map) mapField.get(null);
        for (String key : (Set<String>) binders.keySet()) {
            ClassLoader classLoader = ((IBinder) binders.get(key)).getClass().getClassLoader();
            if (classLoader instanceof PathClassLoader) {
                return classLoader;
            }
        }
        return null;
    }

    public static boolean getNativeBoolean() {
        Object flag = HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(56, new Object[0]);
        return flag != null ? ((Boolean) flag).booleanValue() : false;
    }

    @TargetApi(14)
    public static String getAccessibilityServices(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(decodeString("", 70));
        PackageManager pm = context.getPackageManager();
        if (accessibilityManager == null) {
            return "";
        }
        List<AccessibilityServiceInfo> accessibilityServiceInfoList = accessibilityManager.getEnabledAccessibilityServiceList(-1);
        if (accessibilityServiceInfoList == null || accessibilityServiceInfoList.size() == 0) {
            return "";
        }
        ArrayList arrayList = new ArrayList();
        Set set = new HashSet();
        for (AccessibilityServiceInfo accessibilityServiceInfo : accessibilityServiceInfoList) {
            ResolveInfo resolveInfo = accessibilityServiceInfo.getResolveInfo();
            if (resolveInfo != null) {
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                if (serviceInfo != null) {
                    String pkg = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    if (!TextUtils.isEmpty(className) && !set.contains(className)) {
                        set.add(className);
                        String description = "";
                        if (pm != null) {
                            description = resolveInfo.loadLabel(pm).toString();
                        }
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(pkg);
                        arrayList2.add(className);
                        arrayList2.add(description);
                        arrayList.add(arrayList2.toString());
                    }
                }
            }
        }
        return arrayList.toString();
    }

    private static JSONObject buildServiceProxyInfo(Context context) {
        Object fieldValue = null;
        try {
            Class targetClass = Class.forName(decodeString("", 23));
            Field targetField = targetClass.getDeclaredField(decodeString("", 64));
            targetField.setAccessible(true);
            fieldValue = targetField.get(context.getSystemService(decodeString("", 90)));
        } catch (Throwable th) {
        }
        Class aClass = null;
        if (fieldValue != null) {
            aClass = fieldValue.getClass();
        }
        Class proxyClass = null;
        if (fieldValue instanceof Proxy) {
            proxyClass = Proxy.getInvocationHandler(fieldValue).getClass();
        }
        try {
            JSONObject serviceObj = new JSONObject();
            if (aClass != null && !decodeString("", 93).equals(aClass.getName())) {
                serviceObj.put(decodeString("", 111), aClass.getName());
            }
            if (proxyClass != null) {
                serviceObj.put(decodeString("", 25), proxyClass.getName());
            }
            if (serviceObj.length() <= 0) {
                return null;
            }
            JSONObject serviceWrapObj = new JSONObject();
            serviceWrapObj.put(decodeString("", 30), serviceObj);
            return serviceWrapObj;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAccessibilityFlag(Context context) {
        if (!SnapshotStore.isAvailable(context)) {
            return "";
        }
        InfoSnapshot phoneInfo = SnapshotStore.load(context);
        if (phoneInfo == null) {
            return "";
        }
        return phoneInfo.getCachedValue();
    }

    private static boolean isMarkerClassPresent() {
        try {
            Class.forName(decodeString("", 30));
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    public static String getMetaDataKeys(Context context) {
        try {
            Set<String> keys = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.keySet();
            if (keys != null) {
                return TextUtils.join(decodeString("", 13), keys);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getWifiSummary(Context context) {
        Map result = DeviceProbe.collectInfo(context, decodeString("", 87));
        String summary = "";
        String ssid;
        String bssid;
        if (result != null && !result.isEmpty()) {
            ssid = (String) result.get(decodeString("", 107));
            bssid = (String) result.get(decodeString("", 114));
        } else {
            ssid = "";
            bssid = "";
        }
        if (ssid != null || bssid != null) {
            if (StringUtils.isBlank(ssid)) {
                ssid = "";
            }
            if (!StringUtils.isBlank(ssid)) {
                bssid = StringBuilderOutline.builderOf(ssid).append(StringUtils.isBlank(bssid) ? "" : StringBuilderOutline.appendToString(new StringBuilder(), decodeString("", 52), bssid)).toString();
            } else if (StringUtils.isBlank(bssid)) {
                bssid = "";
            }
        } else {
            bssid = "";
        }
        if (!StringUtils.isBlank(bssid)) {
            String routeSsid = (String) result.get(decodeString("", 27));
            String routeBssid = (String) result.get(decodeString("", 99));
            if (StringUtils.isBlank(routeSsid)) {
                routeSsid = "";
            }
            if (StringUtils.isBlank(routeBssid)) {
                routeBssid = "";
            }
            StringBuilder builder = StringBuilderOutline.builderOf(routeSsid);
            if (StringUtils.isBlank(routeSsid)) {
                summary = routeBssid;
            } else if (!StringUtils.isBlank(routeBssid)) {
                summary = StringBuilderOutline.appendToString(new StringBuilder(), decodeString("", 68), routeBssid);
            }
            summary = builder.append(summary).toString();
        }
        return formatValues();
    }

    public static String getSettingSummary(Context context) {
        Map report = DeviceProbe.collectInfo(context, decodeString("", 14));
        if (report == null || report.isEmpty()) {
            return "";
        }
        return (String) report.get(decodeString("", 62));
    }

    public static String getGlInfo() {
        String report = "";
        try {
            EglHelper eglHelper = new EglHelper(null, 2);
            eglHelper.makeCurrent(EGL14.EGL_NO_SURFACE);
            String gl_renderer = GLES20.glGetString(7937);
            String gl_vendor = GLES20.glGetString(7936);
            String gl_version = GLES20.glGetString(7938);
            JSONObject obj = new JSONObject();
            obj.put(decodeString("", 19), gl_renderer);
            obj.put(decodeString("", 104), gl_vendor);
            obj.put(decodeString("", 122), gl_version);
            report = obj.toString();
            eglHelper.release();
        } catch (Throwable e) {
        }
        return report;
    }

    public static String getInstallTimes(Context context) {
        try {
            PackageInfo packageInfo = (PackageInfo) ApiCallGuard.callPackage(ApiCallGuard.PACKAGE_APIS[0], new PackageInfoHandler(context));
            long firstInstallTimes = packageInfo.firstInstallTime;
            long lastUpdateTimes = packageInfo.lastUpdateTime;
            return String.valueOf(firstInstallTimes) + decodeString("", 123) + String.valueOf(lastUpdateTimes);
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    public static String getDeviceSummary(Context context) {
        String deviceSummary = formatValues(DeviceIdentity.getDeviceId(context), Integer.valueOf(DeviceIdentity.getSdkVersion()), DeviceIdentity.getBuildTag());
        return deviceSummary;
    }

    public static String getNativeValue() {
        String value = (String) HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(18, null);
        return value;
    }

    public static String getFilesDirPath(Context context) {
        if (context.getFilesDir() != null) {
            return context.getFilesDir().getAbsolutePath();
        }
        return decodeString("", 94);
    }

    public static int getKeyboardType(Context context) {
        return context.getResources().getConfiguration().keyboard;
    }

    public static String getInstalledPackageFlags(Context context) {
        String[] installedBrands = {
                decodeString("", 105),
                decodeString("", 50),
                decodeString("", 48),
                decodeString("", 6),
                decodeString("", 79),
                decodeString("", 101),
                decodeString("", 11),
                decodeString("", 49),
                decodeString("", 104),
                decodeString("", 58),
                decodeString("", 121),
                decodeString("", 37),
                decodeString("", 45),
                decodeString("", 38),
                decodeString("", 30),
                decodeString("", 114),
                decodeString("", 64),
                decodeString("", 73),
                decodeString("", 86),
                decodeString("", 62),
                decodeString("", 29),
                decodeString("", 46),
                decodeString("", 86),
                decodeString("", 15),
                decodeString("", 67),
                decodeString("", 13),
                decodeString("", 105),
                decodeString("", 61),
                decodeString("", 28),
                decodeString("", 111),
                decodeString("", 54),
                decodeString("", 88),
                decodeString("", 25),
                decodeString("", 121),
                decodeString("", 17),
                decodeString("", 9),
                decodeString("", 49),
                decodeString("", 29),
                decodeString("", 35),
                decodeString("", 120),
                decodeString("", 113),
                decodeString("", 93),
                decodeString("", 98),
                decodeString("", 95),
                decodeString("", 108),
                decodeString("", 16),
                decodeString("", 40),
                decodeString("", 26),
                decodeString("", 89),
                decodeString("", 49),
                decodeString("", 8),
                decodeString("", 78),
                decodeString("", 16),
                decodeString("", 69),
                decodeString("", 86),
                decodeString("", 20),
                decodeString("", 84),
                decodeString("", 112),
                decodeString("", 12),
                decodeString("", 62),
                decodeString("", 124),
                decodeString("", 102),
                decodeString("", 48),
                decodeString("", 62),
                decodeString("", 41),
                decodeString("", 80),
                decodeString("", 35),
                decodeString("", 30),
                decodeString("", 119),
                decodeString("", 38),
                decodeString("", 30),
                decodeString("", 25),
                decodeString("", 103)
        };
        ArrayList arrayList = new ArrayList();
        PackageManager packageManager = context.getPackageManager();
        for (int i = 0; i < installedBrands.length; i++) {
            try {
                if (PackageLookup.find(packageManager, installedBrands[i]) != null) {
                    arrayList.add(Integer.valueOf(i));
                }
            } catch (Throwable th) {
            }
        }
        if (arrayList.isEmpty()) {
            return "";
        }
        if (arrayList.size() > 10) {
            detectionFlags |= 1;
            return "";
        }
        return arrayList.toString();
    }

    public static Integer getWifiBitmask(Context context, WifiManager wifiManager) {
        boolean locationEnabled = CollectOptions.locationEnabled;
        int mask = 3;
        String ip;
        if (locationEnabled && PermissionUtils.hasAllPermissions(context, decodeString("", 33), decodeString("", 69))) {
            String[] wifiApis = ApiCallGuard.WIFI_APIS;
            WifiInfo wifiInfo = (WifiInfo) ApiCallGuard.callWifi(wifiApis[0], new WifiInfoHandler(wifiManager));
            ip = (String) ApiCallGuard.callWifi(wifiApis[3], new WifiSsidHandler(wifiInfo));
        } else {
            ip = "";
        }
        PackageManager packageManager = context.getPackageManager();
        if (PackageLookup.find(packageManager, decodeString("", 13)) != null) {
            mask = 1;
        } else if (!TextUtils.isEmpty(ip) && ip.contains(decodeString("", 15))) {
            mask = 2;
        } else if (PackageLookup.find(packageManager, decodeString("", 53)) != null || PackageLookup.find(packageManager, decodeString("", 49)) != null) {
            mask = 3;
        } else if (PackageIpCheck.matches(packageManager, ip)) {
            mask = 4;
        } else if (PackageCheck.matches(packageManager)) {
            mask = 5;
        } else if (IpCheck.matches(ip)) {
            mask = 6;
        } else if (ContextIpCheck.matches(context, ip)) {
            mask = 7;
        } else if (EnvironmentCheck.matches()) {
            mask = 8;
        } else if (PackageLookup.find(packageManager, decodeString("", 104)) == null && PackageLookup.find(packageManager, decodeString("", 72)) == null && PackageLookup.find(packageManager, decodeString("", 6)) == null) {
            mask = -1;
        } else {
            mask = 23;
        }
        return mask;
    }

    public static String getWifiAndSimSummary(Context context) {
        JSONArray array = new JSONArray();
        JSONObject serviceInfos = buildServiceProxyInfo(context);
        if (serviceInfos != null) {
            array.put(serviceInfos);
        }
        JSONObject proxyInfos = buildProxyInfo();
        if (proxyInfos != null) {
            array.put(proxyInfos);
        }
        return array.toString();
    }

    public static String getNetworkSummary(Context context, ConnectivityManager connMgr, WifiManager wifiManager) {
        return DeviceProbe.getNetworkSummary(context, connMgr, wifiManager);
    }

    public static String getPackageFlagName(Context context) {
        return SdkInfo.packageFlag;
    }

    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static boolean isSettingEnabled(Context context) {
        String settingValue = ApiCallGuard.readSettingValue(context, decodeString("", 20), decodeString("", 5));
        int result = Integer.parseInt(settingValue);
        return result != 0;
    }

    public static String getDefaultFormatted() {
        return formatValues();
    }

    public static String getSimState(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(decodeString("", 1));
        String simSlot;
        String simStates;
        if (PermissionUtils.isSdkAtLeast(23)) {
            String[] telephonyApis = ApiCallGuard.TELEPHONY_APIS;
            int simCount = (Integer) ApiCallGuard.callTelephony(telephonyApis[0], new PhoneCountHandler(telephonyManager));
            String simDetail = decodeString("", 29);
            if (CollectOptions.phoneEnabled && PermissionUtils.hasDefaultPermission(context)) {
                PhoneModule rProvider = (PhoneModule) ModuleRegistry.getModule(decodeString("", 10));
                if (rProvider != null) {
                    simDetail = rProvider.getSimDetail(context);
                }
            } else {
                simDetail = decodeString("", 15);
            }
            simSlot = StringBuilderOutline.appendToString(new StringBuilder().append(simCount), decodeString("", 64), simDetail);
            JSONArray obj = new JSONArray();
            if (simCount > 2) {
                simCount--;
            }
            for (int i = 0; i < simCount; i++) {
                int simState = -1;
                try {
                    simState = telephonyManager.getSimState(i);
                } catch (Throwable th) {
                }
                obj.put(simState);
            }
            simStates = obj.toString();
        } else {
            simSlot = decodeString("", 123);
            simStates = "";
        }
        return formatValues();
    }

    public static String getSimSummary() {
        String[] propertyKeys = new String[]{
                decodeString("", 101),
                decodeString("", 14),
                decodeString("", 11)
        };
        Map report = (Map) ApiCallGuard.callSystem(ApiCallGuard.SYSTEM_APIS[0], new SystemPropertiesQuery(propertyKeys));
        if (report != null) {
            return (String) report.get(propertyKeys[2]);
        }
        return null;
    }

    public static String getSimSlotSummary(Context context) {
        return SimInfoProvider.getInstance().getSimInfo(context);
    }

    public static boolean getNativeRiskFlag() {
        Object flag = HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(68, new Object[0]);
        return flag != null ? ((Boolean) flag).booleanValue() : false;
    }

    public static String getBatteryInfo(Context context) {
        Intent batteryInfoIntent = context.registerReceiver(null, new IntentFilter(decodeString("", 34)), decodeString("", 110), null);
        if (batteryInfoIntent == null) {
            return formatValues();
        }
        int health = batteryInfoIntent.getIntExtra(decodeString("", 66), 0);
        int level = batteryInfoIntent.getIntExtra(decodeString("", 102), 0);
        int temp = batteryInfoIntent.getIntExtra(decodeString("", 36), 0);
        int state = batteryInfoIntent.getIntExtra(decodeString("", 55), -1);
        int type = Build.VERSION.SDK_INT >= 34 ? batteryInfoIntent.getIntExtra(decodeString("", 63), -1) : -1;
        String healthStr = decodeString("", 84);
        switch (health) {
            case 1:
                healthStr = decodeString("", 35);
                break;
            case 2:
                healthStr = decodeString("", 72);
                break;
            case 3:
                healthStr = decodeString("", 114);
                break;
            case 4:
                healthStr = decodeString("", 25);
                break;
            case 5:
                healthStr = decodeString("", 90);
                break;
        }
        HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(45, new Object[0]);
        return formatValues(Integer.valueOf(level), healthStr, Integer.valueOf(temp), Integer.valueOf(type));
    }

    public static String getBuildSummary(Context context) {
        return formatValues(DeviceProbe.getSummary(context));
    }

    public static String getNativeSummary(Context context) {
        return DeviceProbe.getNativeInfo(context);
    }

    public static String formatProcessInfo(Context context, ActivityManager ams) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ams.getMemoryInfo(memInfo);
        long availableMemory = memInfo.availMem;
        long totalMemory;
        if (PermissionUtils.isSdkAtLeast(16)) {
            totalMemory = memInfo.totalMem;
        } else {
            List<String> totalKeyLines = new ArrayList();
            long totalMemory2 = 0;
            totalKeyLines.add(decodeString("", 8));
            Map formateMemInfo = ProcFileReader.readProcMeminfo(decodeString("", 92), totalKeyLines, decodeString("", 5));
            if (!formateMemInfo.isEmpty()) {
                if (formateMemInfo.get(decodeString("", 114)) != null && !"".equals(formateMemInfo.get(decodeString("", 117)))) {
                    totalMemory2 = Long.parseLong(((String) formateMemInfo.get(decodeString("", 114))).replaceAll(decodeString("", 23), "")) * 1024;
                } else {
                    totalMemory2 = -1;
                }
            }
            totalMemory = totalMemory2;
        }
        return formatValues(Long.valueOf(totalMemory), Long.valueOf(availableMemory));
    }

    public static String getProxySummary(Context context) {
        String host;
        int port;
        if (PermissionUtils.isSdkAtLeast(14)) {
            host = System.getProperty(decodeString("", 124));
            String portStr = System.getProperty(decodeString("", 73));
            if (portStr == null || "".equals(portStr)) {
                portStr = decodeString("", 73);
            }
            port = Integer.parseInt(portStr);
        } else {
            host = android.net.Proxy.getHost(context);
            port = android.net.Proxy.getPort(context);
        }
        if (!StringUtils.isBlank(host)) {
            return StringBuilderOutline.builderOf(host).append(decodeString("", 66)).append(port).toString();
        }
        return "";
    }

    public static String getBuildInfo(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        String release = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String shortModel = model != null && model.length() > 30 ? model.substring(0, 30) : model;
        String product = Build.PRODUCT;
        String brand = Build.BRAND;
        String shortBrand = brand != null && brand.length() > 30 ? brand.substring(0, 30) : brand;
        String display = Build.DISPLAY;
        String host = Build.HOST;
        String device = Build.DEVICE;
        String hardware = Build.HARDWARE;
        String shortHardware = hardware != null && hardware.length() > 30 ? hardware.substring(0, 30) : hardware;
        String tags = Build.TAGS;
        String fingerprint = Build.FINGERPRINT;
        return formatValues(Integer.valueOf(sdkInt), release, shortModel, product, shortBrand, "", display, host, device, shortHardware, tags, fingerprint);
    }

    public static String getLocationInfo(Context context, LocationManager locationManager) {
        WirelessModule wirelessModule = (WirelessModule) ModuleRegistry.getModule(decodeString("", 113));
        return wirelessModule != null ? wirelessModule.getLocationInfo(context, locationManager) : "";
    }

    public static String getWifiScanInfo(Context context, WifiManager wifiManager) {
        if (CollectOptions.locationEnabled && PermissionUtils.hasAllPermissions(context, decodeString("", 50), decodeString("", 41))) {
            WirelessModule wirelessModule = (WirelessModule) ModuleRegistry.getModule(decodeString("", 121));
            if (wirelessModule != null) {
                return wirelessModule.getScanInfo(wifiManager);
            }
        }
        return null;
    }

    public static String getNetworkType(Context context, ConnectivityManager connMgr) {
        NetworkInfo networkInfo = (NetworkInfo) ApiCallGuard.callNetwork(ApiCallGuard.NETWORK_APIS[0], new ActiveNetworkHandler(connMgr));
        String operatorName = "";
        String typeName;
        if (networkInfo != null) {
            if (networkInfo.getType() == 0) {
                Map info = DeviceProbe.collectInfo(context, decodeString("", 75));
                if (info != null && !info.isEmpty()) {
                    operatorName = (String) info.get(decodeString("", 31));
                }
                switch (networkInfo.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 11:
                    case 16:
                    case 17:
                        typeName = decodeString("", 120);
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        typeName = decodeString("", 0);
                        break;
                    case 13:
                        typeName = decodeString("", 11);
                        break;
                    case 18:
                        typeName = decodeString("", 123);
                        break;
                    case 20:
                        typeName = decodeString("", 53);
                        break;
                    default:
                        typeName = decodeString("", 13);
                        break;
                }
            } else {
                typeName = networkInfo.getTypeName();
            }
        } else {
            typeName = "";
        }
        clearNetworkCache(connMgr);
        return formatValues();
    }

    public static String getWifiInfo(Context context, WifiManager wifiManager) {
        String[] wifiApis = ApiCallGuard.WIFI_APIS;
        boolean wifiEnabled = (Boolean) ApiCallGuard.callWifi(wifiApis[2], new WifiEnabledHandler(wifiManager));
        boolean granted = PermissionUtils.hasPermission(context, decodeString("", 11));
        String detail = "";
        Integer zero = 0;
        String bssid;
        String ssid;
        if (granted && wifiEnabled) {
            WifiInfo wifiInfo;
            if (CollectOptions.locationEnabled) {
                wifiInfo = (WifiInfo) ApiCallGuard.callWifi(wifiApis[0], new WifiInfoHandler(wifiManager));
                if (PermissionUtils.hasAllPermissions(context, decodeString("", 39), decodeString("", 93))) {
                    WirelessModule wirelessModule = (WirelessModule) ModuleRegistry.getModule(decodeString("", 18));
                    if (wirelessModule != null) {
                        ssid = wirelessModule.getSsid(wifiInfo);
                        bssid = wirelessModule.getBssid(wifiInfo);
                    } else {
                        bssid = "";
                        ssid = "";
                    }
                } else {
                    bssid = "";
                    ssid = "";
                }
            } else {
                wifiInfo = null;
                bssid = "";
                ssid = "";
            }
            if (CollectOptions.wifiDetailEnabled) {
                WifiDetailModule detailModule = (WifiDetailModule) ModuleRegistry.getModule(decodeString("", 53));
                if (detailModule != null) {
                    detail = detailModule.describe(wifiInfo, "");
                }
            }
        } else {
            ssid = "";
            bssid = "";
        }
        return formatValues("", detail, ssid, zero, zero, bssid);
    }

    public static String getPermissionAndRadioState(Context context, WifiManager wifiManager, ConnectivityManager connMgr,
            TelephonyManager telephonyManager) {
        String[] permissions = new String[]{
                decodeString("", 89),
                decodeString("", 26),
                decodeString("", 37),
                decodeString("", 49),
                decodeString("", 86),
                decodeString("", 17),
                decodeString("", 116),
                decodeString("", 124),
                decodeString("", 99),
                decodeString("", 72),
                decodeString("", 99),
                decodeString("", 49)
        };
        int radioFlags = 0;
        int permissionFlags = 0;
        for (int i = 0; i < permissions.length; i++) {
            if (PermissionUtils.hasPermission(context, permissions[i])) {
                permissionFlags |= 1 << i;
            }
        }
        try {
            BluetoothAdapter adapter = (BluetoothAdapter) ApiCallGuard.callSystem(ApiCallGuard.SYSTEM_APIS[1], new BluetoothAdapterCall());
            if (adapter != null && adapter.isEnabled()) {
                radioFlags = 1;
            }
        } catch (Exception e) {
        }
        boolean wifiEnabled = (Boolean) ApiCallGuard.callWifi(ApiCallGuard.WIFI_APIS[2], new WifiStateHandler(wifiManager));
        if (wifiManager != null && wifiEnabled) {
            radioFlags |= 2;
        }
        TelephonyManager systemTelephony = (TelephonyManager) context.getSystemService(decodeString("", 112));
        try {
            Method declaredMethod = systemTelephony.getClass().getDeclaredMethod(decodeString("", 104), new Class[0]);
            if (declaredMethod != null && (Boolean) declaredMethod.invoke(systemTelephony, new Object[0])) {
                radioFlags |= 4;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String methodName = decodeString("", 54);
        try {
            if ((Boolean) telephonyManager.getClass().getMethod(methodName, new Class[0]).invoke(telephonyManager, new Object[0])) {
                radioFlags |= 4;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(permissionFlags) + decodeString("", 54) + String.valueOf(radioFlags);
    }

    public static boolean isSystemApp(Context context) {
        boolean isSystem = false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = (PackageInfo) ApiCallGuard.callPackage(ApiCallGuard.PACKAGE_APIS[0], new PackageInfoHandler(context));
        } catch (Throwable th) {
        }
        if (packageInfo != null) {
            int flags = packageInfo.applicationInfo.flags;
            if ((flags & 1) == 1 || (flags & 0x80) == 0x80) {
                isSystem = true;
            }
        }
        return isSystem;
    }

    public static String getTelephonyInfo(Context context, TelephonyManager telephonyManager) {
        if (CollectOptions.phoneEnabled) {
            if (PermissionUtils.hasDefaultPermission(context)) {
                PhoneModule phoneModule = (PhoneModule) ModuleRegistry.getModule(decodeString("", 84));
                if (phoneModule != null) {
                    Map info = phoneModule.collect(context, telephonyManager);
                    if (info == null) {
                        info = new HashMap<>();
                    }
                    String[] keys = TelephonyInfo.KEYS;
                    return formatValues(info.get(keys[1]), info.get(keys[2]), info.get(keys[3]), info.get(keys[4]),
                            info.get(keys[5]), info.get(keys[6]), info.get(keys[7]), info.get(keys[8]), info.get(keys[9]),
                            info.get(keys[10]), info.get(keys[11]), info.get(keys[12]), info.get(keys[15]));
                }
            }
            Map info = TelephonyInfo.collect(context, telephonyManager);
            String[] keys = TelephonyInfo.KEYS;
            return formatValues(info.get(keys[1]), info.get(keys[2]), info.get(keys[3]), info.get(keys[4]),
                    info.get(keys[5]), info.get(keys[6]), info.get(keys[7]), info.get(keys[8]), info.get(keys[9]),
                    info.get(keys[10]), info.get(keys[11]), info.get(keys[12]), info.get(keys[15]));
        }
        return formatValues("", "", "", "", "", "", "", "", "", "", "", "", "");
    }

    public static String getInputMethods(Context context, String excluded) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(decodeString("", 101));
        if (inputMethodManager == null) {
            return "";
        }
        ArrayList arrayList = new ArrayList();
        for (InputMethodInfo inputMethodInfo : inputMethodManager.getInputMethodList()) {
            StringBuilder builder = new StringBuilder();
            String packageName = inputMethodInfo.getPackageName();
            String serviceName = inputMethodInfo.getServiceName().replace(packageName, decodeString("", 84));
            builder.append(packageName);
            builder.append(serviceName);
            if (excluded.equals(builder.toString())) {
                continue;
            }
            arrayList.add(builder.toString());
        }
        if (arrayList.size() == 0) {
            return "";
        }
        return TextUtils.join(decodeString("", 2), arrayList);
    }

    public static String getSensorSummary(SensorManager mSensorManager, WindowManager wm) {
        List sensorList;
        if (CollectOptions.sensorEnabled && mSensorManager != null) {
            SensorModule runtimeHookManager = (SensorModule) ModuleRegistry.getModule(decodeString("", 88));
            if (runtimeHookManager != null) {
                sensorList = runtimeHookManager.getSensorList(mSensorManager);
            } else {
                sensorList = null;
            }
            if (sensorList != null) {
                HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(42, new Object[0]);
            }
        }
        DisplayMetrics eleWords = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(eleWords);
        String reslutionStr = eleWords.widthPixels + decodeString("", 10) + eleWords.heightPixels;
        String denistiyStr = eleWords.xdpi + decodeString("", 76) + eleWords.ydpi;
        Object buildInfo = DeviceProbe.getBuildSummary();
        String firstSensorName = "";
        Object sensorCount = DeviceProbe.getSensorCount();
        String dpiStr = (String) HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(71, null);
        String reportStr = formatValues(firstSensorName, reslutionStr, buildInfo, firstSensorName, sensorCount, dpiStr, denistiyStr);
        return reportStr;
    }

    public static String getDisplayInfo(Context paramContext) {
        try {
            DisplayManager displayManager = (DisplayManager) paramContext.getSystemService(decodeString("", 110));
            Display[] arrayOfDisplay = displayManager.getDisplays();
            if (arrayOfDisplay != null) {
                StringBuilder nameBuilder = new StringBuilder();
                StringBuilder flagBuilder = new StringBuilder();
                StringBuilder methodBuilder = new StringBuilder();
                int tmpIndex = 0;
                for (int i = 0; i < arrayOfDisplay.length; i++) {
                    Display display = arrayOfDisplay[i];
                    if (display != null) {
                        tmpIndex++;
                        nameBuilder.append(display.getName()).append(decodeString("", 102));
                        flagBuilder.append(display.getFlags()).append(decodeString("", 3));
                        methodBuilder.append(getDisplayName(display)).append(decodeString("", 75));
                        if (tmpIndex == 10) {
                            break;
                        }
                    }
                }
                int tmpIndex2 = nameBuilder.length();
                if (tmpIndex2 > 0) {
                    nameBuilder.deleteCharAt(tmpIndex2 - 1);
                }
                if (flagBuilder.length() > 0) {
                    flagBuilder.deleteCharAt(flagBuilder.length() - 1);
                }
                if (methodBuilder.length() > 0) {
                    methodBuilder.deleteCharAt(methodBuilder.length() - 1);
                }
                String infoStr = String.format(Locale.US, decodeString("", 85), new Object[]{nameBuilder, flagBuilder, Integer.valueOf(arrayOfDisplay.length), methodBuilder});
                return infoStr;
            }
        } catch (Throwable tmpE) {
        }
        return null;
    }

    public static String getDisplayName(Display display) {
        String displayKey;
        try {
            Method getMethod = Display.class.getDeclaredMethod(decodeString("", 64), new Class[0]);
            Object displayObj = getMethod.invoke(display, new Object[0]);
            if (displayObj != null) {
                displayKey = (String) displayObj;
            } else {
                displayKey = "";
            }
        } catch (Exception e) {
            displayKey = "";
        }
        return displayKey;
    }

    public static String getResultData(ResultWrapper resultWrapper) {
        if (resultWrapper != null && resultWrapper.getResult() != null && resultWrapper.getResult().getData() != null) {
            return resultWrapper.getResult().getData().toString();
        }
        return null;
    }

    public static String countMatchingFiles() {
        int countVal = 0;
        try {
            File[] fileList = new File(decodeString("", 103)).listFiles();
            if (fileList != null) {
                for (File file : fileList) {
                    if (file.getName().matches(decodeString("", 87))) {
                        countVal++;
                    }
                }
            }
        } catch (Throwable th) {
        }
        if (countVal == 0) {
            return "";
        }
        return String.valueOf(countVal);
    }

    public static String collectClassLoaderInfo() {
        String systemId = decodeString("", 2);
        ClassLoader exClassLoader = null;
        Class<?> deviceInject = null;
        try {
            exClassLoader = ClassLoader.getSystemClassLoader();
            deviceInject = exClassLoader.loadClass(systemId);
            if (deviceInject == null) {
                throw new NullPointerException(decodeString("", 119));
            }
        } catch (Exception e) {
            // Falls back to the loader of a registered system service binder.
            try {
                exClassLoader = findPathClassLoader();
                if (exClassLoader != null) {
                    ClassLoader dexClassLoader = new DexClassLoader("", "", "", exClassLoader);
                    systemId = decodeString("", 79);
                    deviceInject = dexClassLoader.loadClass(systemId);
                }
            } catch (Throwable th) {
            }
        }
        if (exClassLoader == null || deviceInject == null) {
            return "";
        }
        Map loadedClasses = null;
        try {
            Field mapField = null;
            for (Field fieldItem : deviceInject.getDeclaredFields()) {
                if (decodeString("", 80).equals(fieldItem.getName())) {
                    mapField = deviceInject.getDeclaredField(decodeString("", 88));
                    break;
                } else if (decodeString("", 97).equals(fieldItem.getName())) {
                    mapField = deviceInject.getDeclaredField(decodeString("", 99));
                    break;
                }
            }
            if (mapField != null) {
                mapField.setAccessible(true);
                loadedClasses = (Map) mapField.get(null);
            }
        } catch (Exception e) {
            loadedClasses = null;
        }
        if (loadedClasses == null) {
            return "";
        }
        ApiEntry contentObj = new ApiEntry();
        contentObj.clear();
        String result;
        try {
            Class<?> bvgClazz = exClassLoader.loadClass(systemId + decodeString("", 25));
            Method getBvgIDMethod = bvgClazz.getDeclaredMethod(decodeString("", 117), new Class[0]);
            HashSet clsSet = new HashSet();
            for (Map.Entry entryItem : (Set<Map.Entry>) loadedClasses.entrySet()) {
                Member member = (Member) entryItem.getKey();
                if (member instanceof Method && clsSet.size() < 50 && clsSet.toString().length() < 5000) {
                    clsSet.add(MethodDescriber.describe((Method) member));
                }
                Object value = entryItem.getValue();
                int clsIndex = ApiEntry.findId(member.toString());
                if (clsIndex != -1) {
                    Object[] ibvgValues;
                    if (bvgClazz.isInstance(value)) {
                        ibvgValues = (Object[]) getBvgIDMethod.invoke(value, new Object[0]);
                    } else if (value instanceof TreeSet) {
                        ibvgValues = ((TreeSet) value).toArray();
                    } else {
                        ibvgValues = null;
                    }
                    if (ibvgValues == null) {
                        continue;
                    }
                    for (Object bvgID : ibvgValues) {
                        String memberText = bvgID.getClass().getClassLoader().toString();
                        String scale = new String(new byte[]{34});
                        if (memberText.split(scale).length > 1) {
                            contentObj.add(memberText.split(scale)[1], clsIndex);
                        }
                    }
                }
            }
            result = contentObj.toString();
            HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(57, new Object[0]);
        } catch (Exception e) {
            result = contentObj.toString();
        }
        return result;
    }

    public static String collectNativeStrings() {
        String[] strKeys = new String[]{
                decodeString("", 62),
                decodeString("", 95),
                decodeString("", 49),
                decodeString("", 16),
                decodeString("", 32),
                decodeString("", 55),
                decodeString("", 21),
                decodeString("", 16),
                decodeString("", 69),
                decodeString("", 2),
                decodeString("", 1),
                decodeString("", 126),
                decodeString("", 75),
                decodeString("", 85),
                decodeString("", 58),
                decodeString("", 4),
                decodeString("", 23),
                decodeString("", 122),
                decodeString("", 45)
        };
        JSONObject nObj = new JSONObject();
        int i = 0;
        while (i < strKeys.length) {
            try {
                Object value = HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(52, new Object[0]);
                if (value != null) {
                    String strVal = (String) value;
                    if (!TextUtils.isEmpty(strVal)) {
                        nObj.put(String.valueOf(i), strVal);
                    }
                }
                i++;
            } catch (Exception e) {
                break;
            }
        }
        if (nObj.length() > 0) {
            return nObj.toString();
        }
        return null;
    }

    public static String getNativeFlagValue() {
        String flag = (String) HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(5, new Object[0]);
        return flag == null ? "" : flag;
    }

    // Turns pairs of alphabet characters into bytes, then undoes a rolling XOR keyed by the given value.
    private static String decodeString(String encoded, int key) {
        String result = "";
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                bytes[index] = (byte) ((("".indexOf(chars[(index * 2)]) << 4) | "".indexOf(chars[((index * 2) + 1)])));
            }
            byte mask = (byte) (key ^ 74);
            byte current = (byte) (bytes[0] ^ 25);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) ((current ^ bytes[index]) ^ mask);
                bytes[index] = current;
            }
            result = new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // Joins the values with the decoded separator; null values become empty.
    private static String formatValues(Object... params) {
        if (params.length == 0) {
            return "";
        }
        StringBuilder sbOutPut = new StringBuilder();
        for (int i = 0; i < params.length; i++) {
            Object item = params[i] != null ? params[i] : "";
            if (i != 0) {
                sbOutPut.append(decodeString("", 99));
            }
            sbOutPut.append(item);
        }
        return sbOutPut.toString();
    }

}
