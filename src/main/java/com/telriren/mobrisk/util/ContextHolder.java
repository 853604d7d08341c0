/*
 * Keeps one process-wide application Context. The first non-null context set wins, later and null
 * ones are ignored, and access is synchronized.
 */
package com.telriren.mobrisk.util;

import android.content.Context;

public class ContextHolder {

    private static Context context;

    public static synchronized Context getContext() {
        return context;
    }

    public static synchronized void setContext(Context newContext) {
        if (newContext != null && context == null) {
            context = newContext.getApplicationContext();
        }
    }

}
