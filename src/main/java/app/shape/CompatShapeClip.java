/*
 * Clip helper driven only by forceClip; the constructor installs a ChipOutlineProvider given 2 and
 * this helper.
 */
package app.shape;

import android.view.View;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import app.chip.ChipOutlineProvider;

/**
 * 仅在强制裁剪时按轮廓裁剪
 */
public final class CompatShapeClip extends ShapeClipHelper{

    public CompatShapeClip(View shapedView) {
        attachOutlineProvider(shapedView);
    }

    @DoNotInline
    private void attachOutlineProvider(@NonNull View shapedView) {
        shapedView.setOutlineProvider(new ChipOutlineProvider(2, this));
    }

    @Override
    public final void applyClip(@NonNull View view) {
        // Outline clipping is set to the opposite of isClipEnabled: forced clipping turns it off
        // and redraws the view, while otherwise it turns on and only the outline is refreshed.
        view.setClipToOutline(!isClipEnabled());
        if (isClipEnabled()) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }

    @Override
    public final boolean isClipEnabled() {
        return forceClip;
    }
}
