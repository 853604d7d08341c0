package com.telriren.android.common.util;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {

    private static Context appContext;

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
            byte b = (byte) (key ^ 0x54);
            bytes[0] = ((byte) (bytes[0] ^ 0x1E));
            for (int j = 1; j < i; j++) {
                bytes[j] = ((byte) (bytes[j] ^ bytes[(j - 1)] ^ b));
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static synchronized Context getAppContext() {
        return appContext;
    }

    public static synchronized void init(Context context) {
        if ((context == null) || (appContext != null)) {
            return;
        }
        appContext = context.getApplicationContext();
    }

    public static synchronized Context getContextByReflection() {
        try {
            Class clazz = Class.forName(decodeString("", 98));
            Object instance = clazz
                    .getMethod(decodeString("", 59), null).invoke(null, null);
            instance = clazz
                    .getMethod(decodeString("", 75), null).invoke(instance, null);
            if (instance != null) {
                return ((Application) instance).getApplicationContext();
            }
        } catch (Throwable throwable) {
        }
        return null;
    }
}
