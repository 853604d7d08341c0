package com.alipay.alipaysecuritysdk.modules.core;

import android.util.Log;

import java.util.Map;

/**
 * Events of the security modules (e.g. the STEE comparison), written to logcat.
 */
public class EventReporter {
    public static void report(String category, String event, Map params) {
        Log.i("SEC_SDK-event", category + "/" + event + " " + params);
    }
}
