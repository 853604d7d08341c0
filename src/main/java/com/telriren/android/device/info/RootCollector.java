package com.telriren.android.device.info;

import org.json.JSONObject;

// Root signs: indexes of the checked paths found, and the native su check.
final class RootCollector {
    private RootCollector() {
    }

    static String collect() {
        JSONObject root = new JSONObject();
        try {
            root.put("paths", DeviceInfoUtil.getMissingFilePaths());
            root.put("su", DeviceInfoUtil.getNativeBoolean());
        } catch (Throwable e) {
        }
        return root.toString();
    }
}
