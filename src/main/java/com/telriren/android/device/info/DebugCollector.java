package com.telriren.android.device.info;

// Debugger/tracer flags (DeviceInfoUtil.getProcessFlags ends the process when one is attached and debugging isn't allowed).
final class DebugCollector {
    private DebugCollector() {
    }

    static String collect() {
        try {
            return String.valueOf(DeviceInfoUtil.getProcessFlags());
        } catch (Throwable e) {
            return "";
        }
    }
}
