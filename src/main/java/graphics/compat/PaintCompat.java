package graphics.compat;

import android.graphics.Paint;

import androidx.annotation.DoNotInline;

/**
 * Helper methods for a {@link Paint}.
 */
public abstract class PaintCompat {

    /**
     * @param paint {@link android.graphics.Paint} instance
     * @param str   the glyphs
     * @return whether the paint's typeface has a glyph for the passed string.
     */
    @DoNotInline
    public static boolean hasGlyph(Paint paint, String str) {
        // Delegates to Paint.hasGlyph, added in API 23, and checks against the paint's current
        // typeface.
        return paint.hasGlyph(str);
    }
}
