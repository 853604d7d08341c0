package com.alipay.alipaysecuritysdk.common.config;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Global switches of the security SDK, as set by the host (setGlobalSwitch) or read from system
 * properties "alipaysecuritysdk.<key>"; null when neither gives a value.
 */
public class GlobalConfig {
    private static final ConcurrentHashMap<String, String> SWITCHES = new ConcurrentHashMap<>();

    public static void setGlobalSwitch(String key, String value) {
        SWITCHES.put(key, value);
    }

    public static String getGlobalSwitch(String key) {
        String value = SWITCHES.get(key);
        return value != null ? value : System.getProperty("alipaysecuritysdk." + key);
    }
}
