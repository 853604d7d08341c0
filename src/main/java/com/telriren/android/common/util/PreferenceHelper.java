package com.telriren.android.common.util;

import android.content.Context;
import android.text.TextUtils;

public class PreferenceHelper {

    private static String prefsFileName = decodeString("", 12);

    public static final String PREFS_FILE =
            decodeString("", 58);

    public static final String KEY_NAME =
            decodeString("", 56);

    public static String getStringFromFile(Context context, String filename, String key,
            String defValue) {
        return context.getSharedPreferences(filename, 0).getString(key, defValue);
    }

    public static int getInt2(Context context, String key, int defValue) {
        return context.getSharedPreferences(prefsFileName, 0).getInt(key, defValue);
    }

    // Decodes a hex string whose bytes are chained with XOR against the key
    private static String decodeString(String encoded, int key) {
        try {
            int i = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[i];
            for (int j = 0; j < i; j++) {
                int k = j * 2;
                bytes[j] = ((byte) (("".indexOf(chars[k]) << 4) | "".indexOf(chars[(k + 1)])));
            }
            byte b = (byte) (key ^ 0x4D);
            bytes[0] = ((byte) (bytes[0] ^ 0x42));
            for (int j = 1; j < i; j++) {
                bytes[j] = ((byte) (bytes[j] ^ bytes[(j - 1)] ^ b));
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getString2(Context context, String key, String defValue) {
        return context.getSharedPreferences(prefsFileName, 0).getString(key, defValue);
    }

    public static void removeKey(Context context, String key) {
        context.getSharedPreferences(prefsFileName, 0).edit().remove(key).apply();
    }

    public static void putInt2(Context context, String key, int value) {
        context.getSharedPreferences(prefsFileName, 0).edit().putInt(key, value).apply();
    }

    public static void putString2(Context context, String key, String value) {
        context.getSharedPreferences(prefsFileName, 0).edit().putString(key, value).apply();
    }

    public static void setPrefsFileName(String prefsFileName) {
        if (TextUtils.isEmpty(prefsFileName))
            return;
        PreferenceHelper.prefsFileName = prefsFileName;
    }
}
