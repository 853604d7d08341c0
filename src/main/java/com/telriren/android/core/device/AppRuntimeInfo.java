package com.telriren.android.core.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.system.Os;

import androidx.annotation.Nullable;

import com.telriren.android.common.util.AppContextHolder;
import com.telriren.android.shell.common.HelperJNI;

public class AppRuntimeInfo {

    @Nullable
    public static String getProcessUid() {
        Object overrideValue = HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(66, null);
        int userId = overrideValue != null ? (Integer) overrideValue : Os.getuid();
        if (userId == -1) return null;
        return String.valueOf(userId);
    }

    public static boolean isDebuggable(Context context) {
        return context != null
                && context.getApplicationInfo() != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The app's package name, which scopes the SDK's stored keys and files; null before the SDK has a context. */
    @Nullable
    public static String getAppIdentifier() {
        Context context = AppContextHolder.getAppContext();
        return context == null ? null : context.getPackageName();
    }
}
