package com.telriren.android.device.util;

import com.telriren.android.shell.inter.InvokeHandler;

/**
 * Runs a package-manager call for the device probes. TARGETS names the calls it is used for; a call
 * that fails (for example a missing package) gives null instead of an exception.
 */
public final class HookGuard {

    public static final String[] TARGETS = {"getPackageInfo", "getPackageInfo:signatures"};

    private HookGuard() {
    }

    public static Object call(String target, InvokeHandler handler) {
        try {
            return handler.invoke();
        } catch (Throwable t) {
            return null;
        }
    }
}
