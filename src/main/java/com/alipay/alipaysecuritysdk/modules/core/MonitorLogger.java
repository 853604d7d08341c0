package com.alipay.alipaysecuritysdk.modules.core;

import android.util.Log;

import java.util.Map;

/**
 * Performance records of the security modules, written to logcat as "module.method tag extra".
 */
public class MonitorLogger {
    public static void logPerformance(String module, String method, String tag, Map extra) {
        Log.i("SEC_SDK-perf", module + "." + method + " " + tag + " " + extra);
    }
}
