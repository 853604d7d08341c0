/*
 * Holds a ConstraintLayout root, a ShimmerFrameLayout and three text views, all passed in and
 * fixed at construction. Nothing here starts or stops the shimmer, so callers drive it through the
 * shimmer field.
 */
package app.popup;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding {
    public final ConstraintLayout root;
    public final ShimmerFrameLayout shimmer;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    public ShimmerBinding(ConstraintLayout root, ShimmerFrameLayout shimmer, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        this.root = root;
        this.shimmer = shimmer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
