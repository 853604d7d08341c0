package com.telriren.android.common.config;

/** The build's deploy mode; the default build names none. */
public final class DeployConfig {

    public static String MODE = "";

    private DeployConfig() {
    }
}
