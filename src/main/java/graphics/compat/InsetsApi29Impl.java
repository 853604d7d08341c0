/*
 * Wraps the platform Insets.of factory so callers build platform insets through one static method.
 */
package graphics.compat;

import android.graphics.Insets;

import androidx.annotation.DoNotInline;

public abstract class InsetsApi29Impl {

    @DoNotInline
    static public Insets of(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
