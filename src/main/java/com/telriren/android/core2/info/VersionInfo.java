package com.telriren.android.core2.info;

import android.content.Context;

import com.telriren.mobrisk.util.ContextHolder;

/** The host app's version name, as the engine records it at init. */
public final class VersionInfo {

    private VersionInfo() {
    }

    public static String getVersion(Context context) {
        if (context == null) {
            return "";
        }
        // The mobrisk helper reads the package manager through its own context holder.
        ContextHolder.setContext(context);
        return com.telriren.mobrisk.util.VersionInfo.getVersionName(context);
    }
}
