package com.telriren.android.device.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.telriren.android.collector.AppInfoCollector;
import com.telriren.android.shell.core.handlers.ServiceRegistry;
import com.telriren.android.device.util.FileNameCollector;
import com.telriren.android.device.util.HookGuard;
import com.telriren.android.core.device.PermissionUtils;
import com.telriren.android.shell.common.HelperJNI;
import com.telriren.android.shell.common.PackageInfoInvoker;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class ConfigStore {
    private static final Map settingCache = new HashMap();

    // Returns 1 if the first dex element of the loader's path list has a name containing paramString
    private static int containsDexPath(ClassLoader paramClassLoader, String paramString) {
        if (paramClassLoader == null) {
            return 0;
        }
        if (!(paramClassLoader instanceof BaseDexClassLoader)) {
            return 0;
        }
        try {
            Object localObject1 = Class.forName(decodeString("", 69));
            Method localMethod = Class.forName(decodeString("", 17)).getMethod(decodeString("", 24), new Class[0]);
            Field localField1 = ((Class) localObject1).getDeclaredField(decodeString("", 2));
            localField1.setAccessible(true);
            Field localField2 = BaseDexClassLoader.class.getDeclaredField(decodeString("", 113));
            localField2.setAccessible(true);
            Object localObject2 = localField2.get(paramClassLoader);
            localObject1 = localField1.get(localObject2);
            int j = Array.getLength(localObject1);
            if (j > 0) {
                Object localObject3 = Array.get(localObject1, 0);
                String str = (String) localMethod.invoke(localObject3, new Object[0]);
                if ((str != null) && (str.contains(paramString))) {
                    return 1;
                }
            }
        } catch (Throwable localThrowable) {
        }
        return 0;
    }

    public static int scanModuleFlags() {
        int i = 0;
        try {
            HashSet localHashSet = new HashSet();
            Iterator localIterator = FileNameCollector.getFileNames().iterator();
            if (localIterator == null) {
                i = 0;
            } else {
                decodeString("", 0);
                decodeString("", 41);
                decodeString("", 70);
                decodeString("", 54);
                decodeString("", 75);
                decodeString("", 2);
                decodeString("", 22);
                while (localIterator.hasNext()) {
                    String str1 = (String) localIterator.next();
                    if ((!TextUtils.isEmpty(str1)) && ((str1.endsWith(decodeString("", 55))) || (str1.endsWith(decodeString("", 124)))))
                        localHashSet.add(str1.substring(str1.lastIndexOf(decodeString("", 114)) + 1));
                }
                Iterator localObject1 = localHashSet.iterator();
                while (localObject1.hasNext()) {
                    String str2 = (String) localObject1.next();
                    String str3 = str2.toLowerCase();
                    if ((str3.contains(decodeString("", 100))) ||
                            (str3.contains(decodeString("", 7)))) {
                        i |= 8;
                    }
                    if (str2.contains(decodeString("", 97))) {
                        i |= 2048;
                    }
                    if (str2.contains(decodeString("", 54))) {
                        i |= 32;
                    }
                }
            }
        } catch (Exception localException) {
        }
        return i;
    }

    // Inspects the current call stack for known frames
    public static int getStackTraceFlags() {
        int i = 0;
        try {
            throw new Exception(decodeString("", 73));
        } catch (Exception localException) {
            int j = 0;
            int k = localException.getStackTrace().length;
            for (int m = 0; m < k; m++) {
                StackTraceElement localStackTraceElement = localException.getStackTrace()[m];
                if ((decodeString("", 56).equals(localStackTraceElement.getClassName())) && (decodeString("", 65).equals(localStackTraceElement.getMethodName())))
                    i |= 2;
                if ((decodeString("", 31).equals(localStackTraceElement.getClassName())) && (decodeString("", 51).equals(localStackTraceElement.getMethodName())))
                    i |= 4;
                if (decodeString("", 57).equals(localStackTraceElement.getClassName())) {
                    j++;
                    if (j == 2)
                        i |= 512;
                }
                if ((decodeString("", 56).equals(localStackTraceElement.getClassName())) && (decodeString("", 6).equals(localStackTraceElement.getMethodName())))
                    i |= 1024;
            }
        }
        return i;
    }

    public static String getSignatureInfo(Context paramContext) {
        String str = paramContext.getPackageName();
        try {
            Signature[] arrayOfSignature = ((PackageInfo) HookGuard.call(HookGuard.TARGETS[1],
                    new PackageInfoInvoker(paramContext, str))).signatures;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SigningInfo localSigningInfo = paramContext.getPackageManager().getPackageInfo(str, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                if (localSigningInfo != null) {
                    arrayOfSignature = localSigningInfo.getApkContentsSigners();
                    if (arrayOfSignature != null) {
                        String signext = (String) HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(73, new Object[0]);
                        if (!TextUtils.isEmpty(signext))
                            HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(72, new Object[0]);
                    }
                }
            }
            return (String) HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(73, new Object[0]);
        } catch (Throwable localThrowable) {
            return "";
        }
    }

    public static String getPackageVersion(Context paramContext) {
        try {
            String str = paramContext.getPackageName();
            PackageInfo localPackageInfo = (PackageInfo) HookGuard.call(HookGuard.TARGETS[0],
                    new PackageInfoHandler2(paramContext, str));
            str = str + decodeString("", 91) + localPackageInfo.versionName;
            return str;
        } catch (Exception localException) {
            return null;
        }
    }

    public static int getPackageFlags(Context paramContext) {
        decodeString("", 102);
        decodeString("", 111);
        PackageManager localPackageManager = paramContext.getPackageManager();
        int i = 0;
        try {
            AppInfoCollector localAppInfoCollector = (AppInfoCollector) ServiceRegistry.getHandler(decodeString("", 64));
            if (localAppInfoCollector != null) {
                PackageInfo info = localAppInfoCollector.getPackageInfo(localPackageManager, decodeString("", 99));
                if (info != null && decodeString("", 52).equals(info.packageName)) {
                    i = 1;
                }
                PackageInfo inf = localAppInfoCollector.getPackageInfo(localPackageManager, decodeString("", 119));
                if (inf != null && decodeString("", 120).equals(inf.packageName)) {
                    i |= 0x100;
                }
            }
        } catch (Throwable localThrowable) {
        }
        return i;
    }

    public static String getNetworkInfo(Context paramContext, ConnectivityManager paramConnectivityManager, WifiManager paramWifiManager) {
        String str = "";
        return str;
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from salt
    private static String decodeString(String str, int salt) {
        try {
            int len = str.length();
            byte[] data = new byte[len / 2];
            byte b = (byte) (salt ^ 0x6A);
            char[] strChars = str.toCharArray();
            for (int i = 0; i < len / 2; i++) {
                data[i] = (byte) (("".indexOf(strChars[i * 2]) << 4)
                        | "".indexOf(strChars[i * 2 + 1]));
            }
            data[0] = (byte) (data[0] ^ (byte) 0x22);
            for (int j = 1; j < len / 2; j++) {
                data[j] = (byte) (data[j] ^ b ^ data[j - 1]);
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static synchronized ArrayList collectInstances(Class paramClass, boolean paramBoolean) {
        ArrayList localArrayList = null;
        try {
            Object[][] arrayOfObject1 = (Object[][]) Class.forName(decodeString("", 22)).getDeclaredMethod(decodeString("", 73),
                    new Class[]{Class[].class, Boolean.TYPE}).invoke(null, new Object[]{new Class[]{paramClass}, Boolean.valueOf(paramBoolean)});
            if (arrayOfObject1 != null) {
                ArrayList localArrayList1 = new ArrayList();
                localArrayList = localArrayList1;
                Object[][] arrayOfObject2 = arrayOfObject1;
                int i = arrayOfObject2.length;
                for (int j = 0; j < i; j++) {
                    Object[] arrayOfObject = arrayOfObject2[j];
                    localArrayList.addAll(Arrays.asList(arrayOfObject));
                }
            }
        } catch (Throwable localThrowable) {
        }
        return localArrayList;
    }

    public static Map getInterfaceNames(Context paramContext, String paramString) {
        if (!decodeString("", 1).equals(paramString))
            return settingCache;
        Map localMap = settingCache;
        if (localMap.containsKey(paramString)) {
            return localMap;
        }
        if (!PermissionUtils.hasPermission(paramContext, decodeString("", 15))) {
            return localMap;
        }
        ArrayList localArrayList = new ArrayList();
        try {
            Iterator localIterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (localIterator.hasNext())
                localArrayList.add(((NetworkInterface) localIterator.next()).getName());
            String str = localArrayList.toString();
            localMap.put(decodeString("", 105), str.substring(1, str.length() - 1));
            return localMap;
        } catch (SocketException localSocketException) {
        }
        return localMap;
    }

    public static void clearInterfaceNames() {
        settingCache.clear();
    }

    public static int getClassLoaderFlags() {
        int i = 0;
        String str = decodeString("", 105);
        ClassLoader localClassLoader1 = ClassLoader.getSystemClassLoader();
        if (containsDexPath(localClassLoader1, str) == 1) {
            i = 1;
            return i;
        }
        ClassLoader localClassLoader2 = localClassLoader1.getParent();
        if (containsDexPath(localClassLoader2, str) == 1) {
            i = 1;
        }
        return i;
    }

    public static boolean isDexLoaderPresent() {
        boolean flag;
        try {
            Class.forName(decodeString("", 35));
            flag = true;
        } catch (Throwable throwable) {
            try {
                ArrayList arraylist = collectInstances(InMemoryDexClassLoader.class, true);
                int i = 0;
                while (i < arraylist.size()) {
                    InMemoryDexClassLoader inmemorydexclassloader = (InMemoryDexClassLoader) arraylist.get(i);
                    try {
                        Class.forName(decodeString("", 88), false, inmemorydexclassloader);
                        return true;
                    } catch (Throwable throwable2) {
                        i++;
                    }
                }
            } catch (Throwable throwable1) {
            }
            return false;
        }
        return flag;
    }

    public static String getNativeLibraryList() {
        StringBuilder localStringBuilder = new StringBuilder();
        File localFile = new File(decodeString("", 20));
        String str = decodeString("", 116);
        String[] stringArray = localFile.list();
        if (stringArray == null) return localStringBuilder.toString();
        for (String string : stringArray) {
            if (string != null) {
                if (string.endsWith(str)) {
                    if (localStringBuilder.length() > 0)
                        localStringBuilder.append(decodeString("", 22));
                    localStringBuilder.append(string.substring(0, string.length() - 4));
                }
            }
        }

        // The native layer supplies the returned list
        return (String) HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(74, new Object[0]);
    }

    public static int getSimCount() {
        Object obj = HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(31, new Object[0]);
        return obj == null ? 0 : ((Integer) obj).intValue();
    }

    public static String getDeviceModel() {
        String str = "";
        try {
            String[] arrayOfString = ((String) HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(22, null)).split(decodeString("", 21));
            if (arrayOfString.length == 1) {
                str = arrayOfString[0];
            } else if (arrayOfString.length >= 2) {
                if (arrayOfString[0].equals(arrayOfString[1])) {
                    str = arrayOfString[0];
                } else {
                    str = arrayOfString[0] + decodeString("", 107) + arrayOfString[1];
                }
            }
        } catch (Exception localException) {
        }
        return str;
    }
}
