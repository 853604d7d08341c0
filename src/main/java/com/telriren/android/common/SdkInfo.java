package com.telriren.android.common;

/** The SDK's identity: its name and version (they scope its pref keys) and the package flag it reports. */
public final class SdkInfo {
    public static final String name = "telriren";
    public static final String version = "1.0";
    public static String packageFlag = "";

    private SdkInfo() {
    }
}
