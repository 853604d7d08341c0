package com.telriren.android.device.info;

import android.content.Context;

// Total and free bytes of the data partition.
final class StorageCollector {
    private StorageCollector() {
    }

    static String collect(Context context) {
        try {
            return DeviceInfoUtil.getStorageInfo();
        } catch (Throwable e) {
            return "";
        }
    }
}
