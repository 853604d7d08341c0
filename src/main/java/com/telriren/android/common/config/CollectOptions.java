package com.telriren.android.common.config;

/** Switches for the optional collection groups; each group still needs its runtime permissions. */
public final class CollectOptions {

    /** When false, a debugger or tracer found by DeviceInfoUtil.getProcessFlags ends the process. */
    public static boolean debugAllowed = false;
    public static boolean locationEnabled = true;
    public static boolean phoneEnabled = true;
    public static boolean sensorEnabled = true;
    public static boolean wifiDetailEnabled = true;

    private CollectOptions() {
    }
}
