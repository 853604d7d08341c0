package com.telriren.android.core.device;

import android.content.Context;

/** The context the SDK's stores work in, once StorageKeys.init has been given one. */
public final class StorageProvider {
    private static volatile Context current;

    private StorageProvider() {
    }

    static void set(Context context) {
        current = context == null ? null : context.getApplicationContext();
    }

    /** The stores' context, or null before StorageKeys.init. */
    public static Context current() {
        return current;
    }
}
