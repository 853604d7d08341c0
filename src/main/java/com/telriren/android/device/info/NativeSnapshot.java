package com.telriren.android.device.info;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.telriren.android.device.util.ProcFileReader;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Map;

/** A snapshot of this process's native heap and the device's memory, as a JSON object text. */
public final class NativeSnapshot {

    private static final NativeSnapshot INSTANCE = new NativeSnapshot();

    private NativeSnapshot() {
    }

    public static NativeSnapshot getInstance() {
        return INSTANCE;
    }

    public String getSnapshot(Context context) {
        try {
            JSONObject snapshot = new JSONObject();
            snapshot.put("nativeHeapSize", Debug.getNativeHeapSize());
            snapshot.put("nativeHeapAllocated", Debug.getNativeHeapAllocatedSize());
            snapshot.put("nativeHeapFree", Debug.getNativeHeapFreeSize());
            ActivityManager manager = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
                manager.getMemoryInfo(memory);
                snapshot.put("totalMem", memory.totalMem);
                snapshot.put("availMem", memory.availMem);
                snapshot.put("lowMemory", memory.lowMemory);
            }
            Map<String, String> meminfo = ProcFileReader.readProcMeminfo("/proc/meminfo",
                    Arrays.asList("MemTotal", "MemAvailable"), ":");
            for (Map.Entry<String, String> entry : meminfo.entrySet()) {
                snapshot.put(entry.getKey(), entry.getValue());
            }
            return snapshot.toString();
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }
}
