package com.telriren.android.shell.data;

import android.content.Context;

import com.telriren.android.common.util.PreferenceHelper;

/** The SDK's stored records: the token record that SessionHelper writes under the session key. */
public final class ShellStorage {

    private ShellStorage() {
    }

    /** The record stored under key, or null when there is none. */
    public static String loadTokenRecord(Context context, String key) {
        return PreferenceHelper.getString2(context, key, null);
    }
}
