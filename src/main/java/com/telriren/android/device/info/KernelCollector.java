package com.telriren.android.device.info;

// Kernel version as the native layer reports it.
final class KernelCollector {
    private KernelCollector() {
    }

    static String collect() {
        try {
            String version = DeviceInfoUtil.getNativeValue();
            return version == null ? System.getProperty("os.version", "") : version;
        } catch (Throwable e) {
            return "";
        }
    }
}
