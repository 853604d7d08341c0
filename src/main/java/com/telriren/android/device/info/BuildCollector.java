package com.telriren.android.device.info;

import com.telriren.android.common.util.AppContextHolder;

// Build fields (SDK, release, model, brand, fingerprint, ...) from DeviceInfoUtil.
final class BuildCollector {
    private BuildCollector() {
    }

    static String collect() {
        try {
            // getBuildInfo reads only Build fields; the context is not used.
            return DeviceInfoUtil.getBuildInfo(AppContextHolder.getAppContext());
        } catch (Throwable e) {
            return "";
        }
    }
}
