package com.telriren.android.device.util;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.telriren.android.device.model.InfoSnapshot;

/** Takes snapshots of the accessibility state: bit 1 accessibility on, bit 2 touch exploration on. */
public final class SnapshotStore {

    private SnapshotStore() {
    }

    public static boolean isAvailable(Context context) {
        return manager(context) != null;
    }

    /** The current state, or null when the accessibility service cannot be reached. */
    public static InfoSnapshot load(Context context) {
        AccessibilityManager manager = manager(context);
        if (manager == null) {
            return null;
        }
        int flags = (manager.isEnabled() ? 1 : 0) | (manager.isTouchExplorationEnabled() ? 2 : 0);
        return new InfoSnapshot(String.valueOf(flags));
    }

    private static AccessibilityManager manager(Context context) {
        try {
            return context == null ? null : (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
