/*
 * Supplies a view outline from one of three shape sources chosen by kind: a chip's drawable, a
 * rounded-rectangle clip or a path clip. Each case casts target, so the target must match its
 * kind.
 */
package app.chip;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import app.shape.CompatShapeClip;
import app.shape.LollipopShapeClip;
import app.shape.ShapeClipHelper;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object target;

    public ChipOutlineProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0: {
                Chip chip = (Chip) target;
                if (chip.getChipDrawable() != null) {
                    chip.getChipDrawable().getOutline(outline);
                } else {
                    // Without a drawable the outline is given zero alpha instead of a shape.
                    outline.setAlpha(0.0f);
                }
                return;
            }
            case 1: {
                LollipopShapeClip clip = (LollipopShapeClip) target;
                // Nothing is set when the shape model is null or the bounds are empty; the RectF
                // edges are truncated to ints and insetAmount serves as the corner radius.
                if (clip.shapeAppearanceModel != null && !clip.bounds.isEmpty()) {
                    RectF rectF = clip.bounds;
                    outline.setRoundRect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom, clip.insetAmount);
                }
                return;
            }
            default: {
                ShapeClipHelper helper = (CompatShapeClip) target;
                // An empty path leaves the outline untouched.
                if (!helper.clipPath.isEmpty()) {
                    outline.setPath(helper.clipPath);
                }
                return;
            }
        }
    }
}
