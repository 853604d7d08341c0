package com.telriren.android.core.device;

import android.content.Context;

/**
 * Key names for the SDK's stores: app-scoped (ConfigSync.decorate) once a store context is known,
 * else the plain name.
 */
public final class StorageKeys {

    private StorageKeys() {
    }

    public static void init(Context context) {
        if (context != null) {
            StorageProvider.set(context);
        }
    }

    public static String primaryKey(String name) {
        return ConfigSync.decorate(name);
    }

    public static String fallbackKey(String name) {
        return name;
    }
}
