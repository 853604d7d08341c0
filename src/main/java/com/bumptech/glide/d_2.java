package com.bumptech.glide;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

/**
 * The app's own statics: the error-text shake and the network type of the behaviour log, with the
 * value cached for EventWriter.
 */
public final class d_2 {
    /**
     * Uptime in milliseconds of the last network-type lookup.
     */
    public static long networkTypeTime;
    /**
     * Network type found at networkTypeTime, "unknown" when there was none.
     */
    public static String networkType;

    /**
     * Shakes an error text sideways so that it catches the eye after it is shown.
     */
    public static void shake(TextView view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0f, 16f, -16f, 10f, -10f, 4f, -4f, 0f);
        animator.setDuration(400L);
        animator.start();
    }

    /**
     * "WIFI", the mobile subtype such as "LTE", or another type name; "unknown" without a
     * connected network.
     */
    public static String lookUpNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "unknown";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            String subtype = info.getSubtypeName();
            return subtype == null || subtype.isEmpty() ? "MOBILE" : subtype;
        }
        return info.getTypeName();
    }
}
