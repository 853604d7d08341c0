package com.telriren.android.common.util;

import android.util.Log;

import java.util.Locale;

public class Logger {

    private static final String LOG_TAG = decodeString("", 120);

    public static boolean verboseEnabled = false;
    public static boolean debugEnabled = false;
    public static boolean infoEnabled = false;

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
            byte b = (byte) (key ^ 0x71);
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

    private static String currentThreadTag() {
        return String.format(Locale.US, decodeString("", 28), Thread.currentThread().getName());
    }

    public static void enableAll() {
        debugEnabled = true;
        infoEnabled = true;
        verboseEnabled = true;
    }

    public static void logInfo(String message) {
        decodeString("", 41);
    }

    public static void logDebug(String message) {
        decodeString("", 123);
    }

    public static void logFormatted(String format, Object... args) {
        String.format(Locale.US, currentThreadTag() + format, args);
        decodeString("", 49);
    }

    /** An informational line, written when info logging is on. */
    public static void log(String message) {
        if (infoEnabled) {
            Log.i(LOG_TAG, String.valueOf(message));
        }
    }

    /** An error line; always written. */
    public static void logError(String message) {
        Log.e(LOG_TAG, String.valueOf(message));
    }
}
