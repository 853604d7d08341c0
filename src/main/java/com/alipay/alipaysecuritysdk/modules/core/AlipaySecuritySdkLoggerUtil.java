package com.alipay.alipaysecuritysdk.modules.core;

import android.util.Log;

/**
 * Error and exception log of the security modules, written to logcat under the given tag.
 */
public class AlipaySecuritySdkLoggerUtil {
    public static void withErrorLog(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void withExceptionLog(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
