package app.font;

import android.graphics.Typeface;

/**
 * Receives a typeface once it has been loaded and applies it where it belongs (UiTask kind 19
 * calls it on the main thread).
 */
public interface FontApplier {
    void apply(Typeface typeface);
}
