/*
 * Clip helper that sets isClipped when the shape is a round rect. With useCompatShadow it also
 * sets it when one side is square and the two opposite corners match, and in that case it extends
 * bounds past the square side. applyClip then sets outline clipping from isClipEnabled.
 */
package app.shape;

import android.view.View;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import com.google.android.material.shape.RoundedCornerTreatment;

import app.chip.ChipOutlineProvider;

/**
 * 通过视图轮廓进行形状裁剪
 */
public final class LollipopShapeClip extends ShapeClipHelper {

    public float insetAmount;
    public boolean isClipped = false;

    public LollipopShapeClip(View shapedView) {
        this.insetAmount = 0;

        attachOutlineProvider(shapedView);
    }

    @DoNotInline
    private void attachOutlineProvider(@NonNull View shapedView) {
        shapedView.setOutlineProvider(new ChipOutlineProvider(1, this));
    }

    @Override
    public final void applyClip(@NonNull View view) {
        // The inset starts as the top-right corner size, or 0 when the model or bounds are
        // missing.
        insetAmount = shapeAppearanceModel != null && bounds != null ?
                shapeAppearanceModel.getTopRightCornerSize().getCornerSize(bounds) : 0;

        // Empty bounds never count as clipped; otherwise the model's round-rect test decides.
        isClipped = bounds.isEmpty()
                ? false
                : shapeAppearanceModel != null && shapeAppearanceModel.isRoundRect(bounds);

        if (!isClipped && !bounds.isEmpty() && shapeAppearanceModel != null && useCompatShadow) {
            if (!shapeAppearanceModel.isRoundRect(bounds)
                && shapeAppearanceModel.getTopLeftCorner() instanceof RoundedCornerTreatment
                && shapeAppearanceModel.getTopRightCorner() instanceof RoundedCornerTreatment
                && shapeAppearanceModel.getBottomRightCorner() instanceof RoundedCornerTreatment
                && shapeAppearanceModel.getBottomLeftCorner() instanceof RoundedCornerTreatment) {

                // In order, these hold the top-left, top-right, bottom-left and bottom-right
                // sizes.
                float rightCornerSize = shapeAppearanceModel.getTopLeftCornerSize().getCornerSize(bounds);
                float leftCornerSize = shapeAppearanceModel.getTopRightCornerSize().getCornerSize(bounds);
                float topCornerSize = shapeAppearanceModel.getBottomLeftCornerSize().getCornerSize(bounds);
                float bottomCornerSize = shapeAppearanceModel.getBottomRightCornerSize().getCornerSize(bounds);

                // The cases are tried in order and only the first match applies. Here the left
                // side is square and the right corners are equal, so bounds grow leftward by the
                // radius: (0,0,100,50) with 20 on the right becomes (-20,0,100,50), and the inset
                // is 20.
                if (rightCornerSize == 0 && topCornerSize == 0
                    && leftCornerSize == bottomCornerSize) {
                    bounds.set(bounds.left - leftCornerSize, bounds.top,
                        bounds.right, bounds.bottom);
                    this.insetAmount = leftCornerSize;
                    isClipped = true;
                } else if (rightCornerSize == 0 && leftCornerSize == 0
                    && topCornerSize == bottomCornerSize) {
                    // Square top side with equal bottom corners: the top moves up by the radius.
                    bounds.set(bounds.left,bounds.top - topCornerSize,
                        bounds.right, bounds.bottom);
                    this.insetAmount = topCornerSize;
                    isClipped = true;
                } else if (leftCornerSize == 0 && bottomCornerSize == 0
                    && rightCornerSize == topCornerSize) {
                    // Square right side with equal left corners: the right edge moves out by the
                    // radius.
                    bounds.set(bounds.left,bounds.top,
                        bounds.right + rightCornerSize, bounds.bottom);
                    this.insetAmount = rightCornerSize;
                    isClipped = true;
                } else if (topCornerSize == 0 && bottomCornerSize == 0
                    && rightCornerSize == leftCornerSize) {
                    // Square bottom side with equal top corners: the bottom moves down by the
                    // radius. Bounds is changed in place, so the shared rect keeps the extension
                    // after this call.
                    bounds.set(bounds.left,bounds.top,
                        bounds.right, bounds.bottom + rightCornerSize);
                    this.insetAmount = rightCornerSize;
                    isClipped = true;
                }
            }
        }

        // When isClipped is set and forceClip is not, outline clipping turns on and the outline is
        // refreshed; otherwise clipping is off and the view is redrawn.
        view.setClipToOutline(!isClipEnabled());
        if (isClipEnabled()) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }

    @Override
    public final boolean isClipEnabled() {
        return !isClipped || forceClip;
    }
}
