package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.shell.common.HelperJNI;

/** The key the native layer derives at run time (the one the stored device id is encrypted with). */
public final class DeviceKeyProvider {

    private DeviceKeyProvider() {
    }

    public static String getRuntimeKey(Context context) {
        Object key = HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(3, new Object[0]);
        return key instanceof String ? (String) key : "";
    }
}
