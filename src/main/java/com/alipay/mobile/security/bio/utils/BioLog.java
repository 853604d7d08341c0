package com.alipay.mobile.security.bio.utils;

import android.util.Log;

/**
 * Log of the face/behaviour framework, written to logcat under the caller's tag or "BioLog".
 */
public class BioLog {
    private static final String TAG = "BioLog";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
