package com.telriren.android.device.info;

import android.content.Context;
import android.os.Build;

import com.telriren.android.core.device.DeviceConfig;

/** The device id the SDK keeps, the platform's SDK level and the build tags. */
public final class DeviceIdentity {

    private DeviceIdentity() {
    }

    public static String getDeviceId(Context context) {
        return DeviceConfig.getInstance().getDeviceId(context);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getBuildTag() {
        return Build.TAGS;
    }
}
