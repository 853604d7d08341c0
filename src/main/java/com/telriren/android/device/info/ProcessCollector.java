package com.telriren.android.device.info;

import android.app.Application;
import android.os.Build;
import android.os.Process;

import com.telriren.android.core.device.AppRuntimeInfo;

import org.json.JSONObject;

// This process: pid, uid and name.
final class ProcessCollector {
    private ProcessCollector() {
    }

    static String collect() {
        JSONObject process = new JSONObject();
        try {
            process.put("pid", Process.myPid());
            process.put("uid", AppRuntimeInfo.getProcessUid());
            if (Build.VERSION.SDK_INT >= 28) {
                process.put("name", Application.getProcessName());
            }
        } catch (Throwable e) {
        }
        return process.toString();
    }
}
