package com.telriren.android.device.info;

// GL renderer, vendor and version.
final class GpuCollector {
    private GpuCollector() {
    }

    static String collect() {
        try {
            return DeviceInfoUtil.getGlInfo();
        } catch (Throwable e) {
            return "";
        }
    }
}
