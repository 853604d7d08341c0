package com.telriren.android.device.probe2;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.location.LocationManager;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public class ApiEntry {
    public static final List<ApiEntry> entries = new ArrayList<>();

    static {
        entries.add(new ApiEntry(0, Settings.System.class.getName(), decodeString("", 46),
                new Class[]{ContentResolver.class, String.class}));
        entries.add(new ApiEntry(1, SharedPreferences.Editor.class.getName(), decodeString("", 98),
                new Class[]{String.class, String.class}));

        entries.add(new ApiEntry(3, TelephonyManager.class.getName(), decodeString("", 90), new Class[]{}));
        entries.add(new ApiEntry(4, TelephonyManager.class.getName(), decodeString("", 38), new Class[]{}));
        entries.add(new ApiEntry(5, TelephonyManager.class.getName(), decodeString("", 47), new Class[]{}));
        entries.add(new ApiEntry(6, TelephonyManager.class.getName(), decodeString("", 108), new Class[]{}));
        entries.add(new ApiEntry(7, TelephonyManager.class.getName(), decodeString("", 85), new Class[]{}));
        entries.add(new ApiEntry(8, TelephonyManager.class.getName(), decodeString("", 41), new Class[]{}));
        entries.add(new ApiEntry(9, TelephonyManager.class.getName(), decodeString("", 1), new Class[]{}));
        entries.add(new ApiEntry(10, TelephonyManager.class.getName(), decodeString("", 73), new Class[]{}));
        entries.add(new ApiEntry(11, TelephonyManager.class.getName(), decodeString("", 100), new Class[]{}));
        entries.add(new ApiEntry(12, TelephonyManager.class.getName(), decodeString("", 23), new Class[]{}));
        entries.add(new ApiEntry(13, TelephonyManager.class.getName(), decodeString("", 25), new Class[]{}));
        entries.add(new ApiEntry(14, TelephonyManager.class.getName(), decodeString("", 72), new Class[]{}));

        entries.add(new ApiEntry(15, WifiInfo.class.getName(), decodeString("", 114), new Class[]{}));
        entries.add(new ApiEntry(16, WifiInfo.class.getName(), decodeString("", 115), new Class[]{}));
        entries.add(new ApiEntry(17, WifiInfo.class.getName(), decodeString("", 92), new Class[]{}));
        entries.add(new ApiEntry(18, WifiInfo.class.getName(), decodeString("", 44), new Class[]{}));

        entries.add(new ApiEntry(19, WifiManager.class.getName(), decodeString("", 36), new Class[]{}));
        entries.add(new ApiEntry(20, WifiManager.class.getName(), decodeString("", 9), new Class[]{}));
        entries.add(new ApiEntry(21, WifiManager.class.getName(), decodeString("", 30), new Class[]{}));

        entries.add(new ApiEntry(22, NetworkInterface.class.getName(), decodeString("", 73), new Class[]{}));

        entries.add(new ApiEntry(23, Proxy.class.getName(), decodeString("", 10), new Class[]{Context.class}));
        entries.add(new ApiEntry(24, Proxy.class.getName(), decodeString("", 81), new Class[]{Context.class}));

        entries.add(new ApiEntry(25, System.class.getName(), decodeString("", 81), new Class[]{String.class}));

        entries.add(new ApiEntry(26, PackageManager.class.getName(), decodeString("", 26), new Class[]{String.class}));
        entries.add(new ApiEntry(27, PackageManager.class.getName(), decodeString("", 87),
                new Class[]{String.class, int.class}));
        entries.add(new ApiEntry(28, PackageManager.class.getName(), decodeString("", 87),
                new Class[]{int.class}));

        entries.add(new ApiEntry(29, File.class.getName(), decodeString("", 28), new Class[]{}));
        entries.add(new ApiEntry(30, ActivityManager.class.getName(), decodeString("", 76), new Class[]{int.class}));
        entries.add(new ApiEntry(31, ComponentName.class.getName(), decodeString("", 19), new Class[]{}));
        entries.add(new ApiEntry(32, Modifier.class.getName(), decodeString("", 15), new Class[]{int.class}));
        entries.add(new ApiEntry(33, Debug.class.getName(), decodeString("", 125), new Class[]{}));
        entries.add(new ApiEntry(34, android.os.Process.class.getName(), decodeString("", 25), new Class[]{}));
        entries.add(new ApiEntry(35, TimeZone.class.getName(), decodeString("", 124), new Class[]{}));
        entries.add(new ApiEntry(36, TimeZone.class.getName(), decodeString("", 4), new Class[]{}));
        entries.add(new ApiEntry(37, Locale.class.getName(), decodeString("", 101), new Class[]{}));
        entries.add(new ApiEntry(38, Intent.class.getName(), decodeString("", 84), new Class[]{String.class}));
        if (Build.VERSION.SDK_INT < 28) {
            entries.add(new ApiEntry(39, Intent.class.getName(), decodeString("", 70), new Class[]{String.class}));
            entries.add(new ApiEntry(2, decodeString("", 31), decodeString("", 5), new Class[]{String.class, String.class}));
            entries.add(new ApiEntry(63, decodeString("", 109), decodeString("", 13), new Class[]{String.class}));
        }

        entries.add(new ApiEntry(40, Intent.class.getName(), decodeString("", 102), new Class[]{String.class, boolean.class}));

        entries.add(new ApiEntry(41, Intent.class.getName(), decodeString("", 124), new Class[]{String.class, byte.class}));
        entries.add(new ApiEntry(42, Intent.class.getName(), decodeString("", 98), new Class[]{String.class, short.class}));
        entries.add(new ApiEntry(43, Intent.class.getName(), decodeString("", 78), new Class[]{String.class, char.class}));
        entries.add(new ApiEntry(44, Intent.class.getName(), decodeString("", 95), new Class[]{String.class, int.class}));
        entries.add(new ApiEntry(45, Intent.class.getName(), decodeString("", 40), new Class[]{String.class, long.class}));
        entries.add(new ApiEntry(46, Intent.class.getName(), decodeString("", 126), new Class[]{String.class, float.class}));
        entries.add(new ApiEntry(47, Intent.class.getName(), decodeString("", 55), new Class[]{String.class, double.class}));

        entries.add(new ApiEntry(48, Intent.class.getName(), decodeString("", 84), new Class[]{String.class}));

        entries.add(new ApiEntry(49, Display.class.getName(), decodeString("", 107), new Class[]{}));
        entries.add(new ApiEntry(50, Display.class.getName(), decodeString("", 84), new Class[]{}));
        entries.add(new ApiEntry(51, BluetoothAdapter.class.getName(), decodeString("", 74), new Class[]{}));
        entries.add(new ApiEntry(52, Settings.Secure.class.getName(), decodeString("", 50),
                new Class[]{ContentResolver.class, String.class}));
        entries.add(new ApiEntry(53, ActivityManager.class.getName(), decodeString("", 111),
                new Class[]{ActivityManager.MemoryInfo.class}));

        entries.add(new ApiEntry(54, StatFs.class.getName(), decodeString("", 19), new Class[]{}));
        entries.add(new ApiEntry(55, StatFs.class.getName(), decodeString("", 97), new Class[]{}));

        entries.add(new ApiEntry(56, StatFs.class.getName(), decodeString("", 124), new Class[]{}));
        entries.add(new ApiEntry(57, StatFs.class.getName(), decodeString("", 7), new Class[]{}));
        entries.add(new ApiEntry(58, StatFs.class.getName(), decodeString("", 45), new Class[]{}));
        entries.add(new ApiEntry(59, StatFs.class.getName(), decodeString("", 43), new Class[]{}));

        entries.add(new ApiEntry(60, Location.class.getName(), decodeString("", 99), new Class[]{}));
        entries.add(new ApiEntry(61, Location.class.getName(), decodeString("", 77), new Class[]{}));
        
        entries.add(new ApiEntry(62, InetAddress.class.getName(), decodeString("", 13), new Class[]{}));
        
        entries.add(new ApiEntry(64, LocationManager.class.getName(), decodeString("", 23), new Class[]{String.class}));

        entries.add(new ApiEntry(65, Camera.class.getName(), decodeString("", 48), new Class[]{SurfaceTexture.class}));
        entries.add(new ApiEntry(66, Camera.class.getName(), decodeString("", 58),
                new Class[]{Camera.PreviewCallback.class}));
        entries.add(new ApiEntry(67, Camera.class.getName(), decodeString("", 25), new Class[]{byte[].class}));
        entries.add(new ApiEntry(68, Camera.class.getName(), decodeString("", 76),
                new Class[]{Camera.PreviewCallback.class}));
        entries.add(new ApiEntry(69, Camera.class.getName(), decodeString("", 126),
                new Class[]{Camera.PreviewCallback.class}));
        entries.add(new ApiEntry(70, Camera.class.getName(), decodeString("", 109), new Class[]{Camera.ShutterCallback.class}));
        entries.add(new ApiEntry(71, Camera.class.getName(), decodeString("", 92), new Class[]{}));
        entries.add(new ApiEntry(72, Camera.class.getName(), decodeString("", 93), new Class[]{SurfaceHolder.class}));
        entries.add(new ApiEntry(73, CameraManager.class.getName(), decodeString("", 20), new Class[]{String.class, CameraDevice.StateCallback.class, Handler.class}));
        entries.add(new ApiEntry(74, CameraManager.class.getName(), decodeString("", 55), new Class[]{String.class, Executor.class, CameraDevice.StateCallback.class}));
        entries.add(new ApiEntry(75, CaptureRequest.Builder.class.getName(), decodeString("", 117), new Class[]{Surface.class}));
        entries.add(new ApiEntry(76, CaptureRequest.Builder.class.getName(), decodeString("", 92), new Class[]{}));


    }

    public int apiId;
    public String className;
    public String methodName;
    public Class[] paramTypes;
    private Map index = new HashMap<>();

    public ApiEntry() {}

    // Returns the id of the first entry whose class, method and parameter types all occur in the text, or -1.
    public static int findId(String stack) {
        for (ApiEntry e: entries) {
            if (stack.contains(e.className)
                    && stack.contains(e.methodName) && stack.contains(typeNames(e.paramTypes))) {
                return e.apiId;
            }
        }
        return -1;
    }

    public ApiEntry(int apiId, String className, String methodName, Class[] paramTypes) {
        this.apiId = apiId;
        this.className = className;
        this.methodName = methodName;
        this.paramTypes = paramTypes;
    }

    private static String typeNames(Class[] clsArr) {
        StringBuilder s = new StringBuilder();
        for (Class c : clsArr) {
            if(s.length() > 0) {
                s.append(decodeString("", 76));
            }
            s.append(c.getName());
        }
        return s.toString();
    }

    public void clear() {
        index.clear();
    }

    public void add(String t, int value) {
        if (index.containsKey(t)) {
            Set<Integer> ids = (Set<Integer>) index.get(t);
            if (ids != null) {
                ids.add(value);
            }
        } else {
            Set<Integer> ids = new HashSet<>();
            ids.add(value);
            index.put(t, ids);
        }
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with a key derived from the second argument.
    private static String decodeString(String hex, int key) {
        try {
            int i;
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] data = new byte[len];
            for (i = 0; i < len; i++) {
                data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[(i * 2) + 1]));
            }
            byte keyByte = (byte) (key ^ 85);
            byte prevByte = (byte) (data[0] ^ 84);
            data[0] = prevByte;
            for (i = 1; i < data.length; i++) {
                prevByte = (byte) ((prevByte ^ data[i]) ^ keyByte);
                data[i] = prevByte;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public String toString() {
        JSONObject j = new JSONObject(index);
        return j.toString();
    }
}
