/*
 * Supplies the outline of a ShapeableImageView from the view's own fields. When l is null no
 * outline is set. Otherwise k is built as a ShapeDrawable of l the first time and reused after
 * that.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.shape.ShapeDrawable;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final Rect bounds = new Rect();
    public final ShapeableImageView view;

    public ShapeOutlineProvider(ShapeableImageView view) {
        this.view = view;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Returns without touching outline while l is null.
        if (this.view.l == null) {
            return;
        }

        if (this.view.k == null) {
            this.view.k = new ShapeDrawable(this.view.l);
        }

        RectF destination = this.view.e;
        // Rounds e into the reused bounds Rect, so no new Rect is allocated per call. k then
        // writes its outline into outline.
        destination.round(bounds);
        this.view.k.setBounds(bounds);
        this.view.k.getOutline(outline);
    }
}
