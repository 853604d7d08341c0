package com.telriren.android.device.info;

// Selected system properties and files.
final class PropertiesCollector {
    private PropertiesCollector() {
    }

    static String collect() {
        try {
            return DeviceInfoUtil.getPropertyBundle();
        } catch (Throwable e) {
            return "";
        }
    }
}
