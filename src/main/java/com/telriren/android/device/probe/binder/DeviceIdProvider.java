package com.telriren.android.device.probe.binder;

import com.telriren.android.core.device.AppRuntimeInfo;

/** The package the vendor ID service is asked for: this app's own, whose signature goes with the request. */
final class DeviceIdProvider {

    private DeviceIdProvider() {
    }

    // null before the SDK has a context.
    static String getPackageName() {
        return AppRuntimeInfo.getAppIdentifier();
    }
}
