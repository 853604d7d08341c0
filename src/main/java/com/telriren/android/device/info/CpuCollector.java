package com.telriren.android.device.info;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONObject;

// CPU architecture (native layer), core count and supported ABIs.
final class CpuCollector {
    private CpuCollector() {
    }

    static String collect() {
        JSONObject cpu = new JSONObject();
        try {
            cpu.put("cores", Runtime.getRuntime().availableProcessors());
            cpu.put("abis", TextUtils.join(",", Build.SUPPORTED_ABIS));
            cpu.put("arch", DeviceInfoUtil.getNativeStatus());
        } catch (Throwable e) {
        }
        return cpu.toString();
    }
}
