package com.telriren.android.device.info;

import util.Texts;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.telriren.android.core.device.PermissionUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DeviceInfo {

    public static final String[] methodNames = {DeviceInfo.decodeString("", 19), DeviceInfo.decodeString("", 97), DeviceInfo.decodeString("", 99), DeviceInfo.decodeString("", 56), DeviceInfo.decodeString("", 65), DeviceInfo.decodeString("", 121), DeviceInfo.decodeString("", 25), DeviceInfo.decodeString("", 50), DeviceInfo.decodeString("", 93), DeviceInfo.decodeString("", 21), DeviceInfo.decodeString("", 66), DeviceInfo.decodeString("", 26), DeviceInfo.decodeString("", 33)};

    private static final String keyPrefix = DeviceInfo.decodeString("", 26);
    private static HashMap cache = null;
    private static final String keySuffix = DeviceInfo.decodeString("", 11);

    static {
        cache = new HashMap();
    }

    public static class SlotInfo {
        int slot;
        String label;
        String imei;
        String serial;

        public SlotInfo(int slot, String label, String imei, String serial) {
            this.slot = slot;
            this.label = label;
            this.imei = imei;
            this.serial = serial;
        }

        public int getSlot() {
            return this.slot;
        }

        public String getSerial() {
            return this.serial;
        }

        public String getImei() {
            return this.imei;
        }
    }

    public static SlotInfo querySlot(int slotId, Context context) {
        SlotInfo result = null;
        Uri uri = Uri.parse(DeviceInfo.decodeString("", 26));
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{DeviceInfo.decodeString("", 19), DeviceInfo.decodeString("", 65), DeviceInfo.decodeString("", 18), DeviceInfo.decodeString("", 89), DeviceInfo.decodeString("", 70)}, DeviceInfo.decodeString("", 21), new String[]{String.valueOf(slotId)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int slot = cursor.getInt(cursor.getColumnIndex(DeviceInfo.decodeString("", 15)));
                String imei = cursor.getString(cursor.getColumnIndex(DeviceInfo.decodeString("", 64)));
                int prefix = cursor.getInt(cursor.getColumnIndex(DeviceInfo.decodeString("", 56)));
                String serial = ((prefix + String.format(Locale.US, DeviceInfo.decodeString("", 90), cursor.getInt(cursor.getColumnIndex(DeviceInfo.decodeString("", 78))))));
                if (slot > 0) {
                    result = new SlotInfo(slot, null, imei, serial);
                }
            }
            if (cursor == null) return null;
        } catch (Throwable e) {
            if (cursor == null) return null;
        }
        cursor.close();
        return result;
    }


    private static Object callNoArg(Object target, Class clazz, String methodName) {
        try {
            return clazz.getDeclaredMethod(methodName).invoke(target);
        } catch (Throwable e) {
            return null;
        }
    }

    public interface ValueSupplier {
        Object get();
    }

    private static Object getOrCache(String key, ValueSupplier supplier) {
        Object obj = null;
        if (cache.containsKey(key) && !TextUtils.isEmpty((String) key)) {
            return cache.get(key);
        }
        if (supplier != null) {
            obj = supplier.get();
        }
        if (obj != null) {
            cache.put(key, obj);
        }
        return obj;
    }

    private static String invokeToString(Object target, Class clazz, String methodName, Class[] parameterTypes, Object... args) {
        String result;
        try {
            Object value = clazz.getDeclaredMethod(methodName, parameterTypes).invoke(target, args);
            if (value == null) {
                result = DeviceInfo.decodeString("", 57);
            } else {
                if (value.toString().isEmpty()) {
                    result = "";
                } else {
                    result = value.toString();
                }
            }
        } catch (Throwable e) {
            result = DeviceInfo.decodeString("", 49);
        }
        return result;
    }


    // Hex pairs are turned into bytes, then each byte is XOR-chained with the previous one and a key-derived mask.
    private static String decodeString(String encoded, int key) {
        String result;
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            int index = 0;
            while (index < length) {
                bytes[index] = (byte) (("".indexOf(chars[index * 2]) << 4) | "".indexOf(chars[index * 2 + 1]));
                index++;
            }
            byte mask = (byte) (key ^ 99);
            bytes[0] = (byte) (bytes[0] ^ 22);
            int position = 1;
            while (position < length) {
                bytes[position] = (byte) (bytes[position] ^ bytes[position - 1] ^ mask);
                position++;
            }
            result = new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    private static String combine(final String imei, final String imsi) {
        String imeiResult = imei;
        if (imei == null || "".equals(imei)) {
            imeiResult = decodeString("", 96);
        }
        String imsiResult = imsi;
        if (imsi == null || "".equals(imsi)) {
            imsiResult = decodeString("", 54);
        }
        return Texts.join(Texts.normalize(imeiResult), decodeString("", 101), imsiResult);
    }

    public static Map collectDeviceInfo(final Context context, final TelephonyManager telephonyManager) {
        Map result = new HashMap();
        int source = 0;
        Class clazz;
        Object service;
        try {
            clazz = Class.forName(DeviceInfo.decodeString("", 45));
            service = clazz.getConstructor(Context.class).newInstance(context);
            result = DeviceInfo.collectViaReflection(context, telephonyManager, service, clazz);
            if (result.size() > 0) {
                source = 1;
            }
        } catch (Exception e) {
            source = 0;
        }

        if (source == 0 && PermissionUtils.isSdkAtLeast(23)) {
            Integer simCount = (Integer) DeviceInfo.getOrCache(methodNames[0], new SimCountSupplier(telephonyManager));
            if (simCount >= 2) {
                result = DeviceInfo.collectViaReflection(context, telephonyManager, telephonyManager, telephonyManager.getClass());
                if (result.size() > 0) {
                    source = 2;
                }
            }
        }

        if (source == 0) {
            try {
                clazz = Class.forName(DeviceInfo.decodeString("", 52));
                service = context.getSystemService(DeviceInfo.decodeString("", 118));
                if (service == null) {
                    service = DeviceInfo.callNoArg(null, clazz, DeviceInfo.decodeString("", 9));
                }

                result = DeviceInfo.collectViaReflection(context, telephonyManager, service, clazz);
                if (result.size() > 0) {
                    source = 3;
                }
            } catch (ClassNotFoundException e) {
            }
        }

        if (source == 0) {
            result = DeviceInfo.collectFallback(context, telephonyManager);
        }

        result.put(DeviceInfo.keyNames[15], "");
        return result;
    }

    public static Map collectViaReflection(final Context context, final TelephonyManager telephonyManager, Object target, Class clazz) {
        HashMap map = new HashMap();
        if (DeviceInfo.decodeString("", 80).equals(clazz.getName()) && PermissionUtils.isSdkAtLeast(23)) {
            telephonyManager.getClass();
        }

        SlotInfo first = DeviceInfo.querySlot(0, context);
        SlotInfo second = DeviceInfo.querySlot(1, context);
        int firstSlot;
        if (first != null) {
            firstSlot = first.getSlot();
        } else {
            firstSlot = 0;
        }

        int secondSlot;
        if (second != null) {
            secondSlot = second.getSlot();
        } else {
            secondSlot = 1;
        }

        String imeiKey = DeviceInfo.keyNames[6];
        Class intType = Integer.TYPE;
        String firstImei = DeviceInfo.invokeToString(target, clazz, imeiKey, new Class[]{intType}, firstSlot);
        if (DeviceInfo.decodeString("", 105).equals(firstImei) || "".equals(firstImei)) {
            firstImei = (String) DeviceInfo.getOrCache(DeviceInfo.methodNames[4], new ImeiSupplier(telephonyManager));
        }

        String secondImei = DeviceInfo.invokeToString(target, clazz, DeviceInfo.keyNames[6], new Class[0], secondSlot);
        map.put(DeviceInfo.keyNames[6], combine(firstImei, secondImei));
        DeviceInfo.decodeString("", 28);

        String firstImeiValue;
        if (first != null) {
            firstImeiValue = first.getImei();
        } else {
            firstImeiValue = DeviceInfo.invokeToString(target, clazz, DeviceInfo.keyNames[7], new Class[0], firstSlot);
        }
        if (DeviceInfo.decodeString("", 48).equals(firstImeiValue)) {
            firstImeiValue = (String) DeviceInfo.getOrCache(DeviceInfo.methodNames[5], new SerialSupplier(telephonyManager));
        }

        String secondImeiValue;
        if (second != null) {
            secondImeiValue = second.getImei();
        } else {
            secondImeiValue = "";
        }

        map.put(DeviceInfo.keyNames[7], combine(firstImeiValue, secondImeiValue));
        DeviceInfo.decodeString("", 3);

        String firstSerial;
        if (first != null) {
            firstSerial = first.getSerial();
        } else {
            firstSerial = DeviceInfo.invokeToString(target, clazz, DeviceInfo.keyNames[8], new Class[0], firstSlot);
        }
        if (DeviceInfo.decodeString("", 117).equals(firstSerial)) {
            firstSerial = (String) DeviceInfo.getOrCache(DeviceInfo.methodNames[6], new SubscriberSupplier(telephonyManager));
        }

        String secondSerial;
        if (second != null) {
            secondSerial = second.getSerial();
        } else {
            secondSerial = "";
        }

        map.put(DeviceInfo.keyNames[8], combine(firstSerial, secondSerial));

        String firstNetwork = DeviceInfo.invokeToString(target, clazz, DeviceInfo.keyNames[9], new Class[0], 0);
        if (DeviceInfo.decodeString("", 71).equals(firstNetwork)) {
            firstNetwork = (String) DeviceInfo.getOrCache(DeviceInfo.methodNames[7], new NetworkSupplier(telephonyManager));
        }
        String secondNetwork = DeviceInfo.invokeToString(target, clazz, DeviceInfo.keyNames[9], new Class[0], 1);
        map.put(DeviceInfo.keyNames[9], combine(firstNetwork, secondNetwork));

        String firstPhoneType = DeviceInfo.invokeToString(target, clazz, DeviceInfo.keyNames[10], new Class[0], firstSlot);
        if (DeviceInfo.decodeString("", 33).equals(firstPhoneType)) {
            firstPhoneType = "" + DeviceInfo.getOrCache(DeviceInfo.methodNames[8], new PhoneTypeSupplier(telephonyManager));
        }
        String secondPhoneType = DeviceInfo.invokeToString(target, clazz, DeviceInfo.keyNames[10], new Class[0], secondSlot);
        map.put(DeviceInfo.keyNames[10], combine(firstPhoneType, secondPhoneType));
        map.put(DeviceInfo.keyNames[11], combine("", ""));
        return map;
    }


    public static void clearCache() {
        DeviceInfo.cache.clear();
    }

    public static Map collectFallback(final Context context, final TelephonyManager telephonyManager) {
        final HashMap map = new HashMap<String, Object>();

        final SlotInfo querySlot = DeviceInfo.querySlot(0, context);
        final String[] methodNames = DeviceInfo.methodNames;
        final String s = (String) DeviceInfo.getOrCache(methodNames[4], new ImsiSupplier(telephonyManager));
        final String[] keyNames = DeviceInfo.keyNames;
        map.put(keyNames[6], s);
        String s2 = null;
        String s3 = null;
        if (querySlot != null) {
            s2 = querySlot.getImei();
            s3 = querySlot.getSerial();
        } else {
            s2 = (String) DeviceInfo.getOrCache(methodNames[5], new OperatorSupplier(telephonyManager));
            s3 = (String) DeviceInfo.getOrCache(methodNames[6], new OperatorNameSupplier(telephonyManager));
        }
        map.put(keyNames[7], s2);
        map.put(keyNames[8], s3);
        String s4;
        if (telephonyManager.getSimState() == 5) {
            s4 = (String) DeviceInfo.getOrCache(methodNames[7], new SimStateSupplier(telephonyManager));
        } else {
            s4 = "";
        }
        map.put(keyNames[9], s4);
        final Integer n = (Integer) DeviceInfo.getOrCache(methodNames[8], new CallStateSupplier(telephonyManager));
        int count = n;
        try {
            final Class<?> forName = Class.forName(DeviceInfo.decodeString("", 106));
            forName.getDeclaredMethod(DeviceInfo.decodeString("", 0), Integer.TYPE, Object.class).invoke(forName, 46, new Object[]{n});
        } catch (Throwable t) {
        }
        map.put(DeviceInfo.keyNames[10], "" + count);
        map.put(DeviceInfo.keyNames[11], "");
        return (Map) map;
    }

    public final static String[] keyNames = new String[]{DeviceInfo.decodeString("", 124), DeviceInfo.decodeString("", 12), DeviceInfo.decodeString("", 17), DeviceInfo.decodeString("", 112), DeviceInfo.decodeString("", 87), DeviceInfo.decodeString("", 83), DeviceInfo.decodeString("", 81), DeviceInfo.decodeString("", 60), DeviceInfo.decodeString("", 87), DeviceInfo.decodeString("", 61), DeviceInfo.decodeString("", 3), DeviceInfo.decodeString("", 120), DeviceInfo.decodeString("", 96), DeviceInfo.decodeString("", 57), DeviceInfo.decodeString("", 64), DeviceInfo.decodeString("", 20)};
}
