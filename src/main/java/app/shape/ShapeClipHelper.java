/*
 * Shared state for the clip helpers: subclasses read forceClip, useCompatShadow, the model and the
 * bounds in applyClip and isClipEnabled, and updatePath turns the model and bounds into clipPath.
 */
package app.shape;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;

/**
 * 形状剪裁辅助类
 */
public abstract class ShapeClipHelper {

    public boolean forceClip = false;
    public boolean useCompatShadow = false;

    public ShapeAppearanceModel shapeAppearanceModel;
    public RectF bounds = new RectF();
    public final Path clipPath = new Path();

    public abstract void applyClip(@NonNull View view);

    public abstract boolean isClipEnabled();

    public final void updatePath() {
        // Inverted bounds or a null model leave clipPath unchanged, while zero-width or
        // zero-height bounds still go ahead.
        if (bounds.left > bounds.right || bounds.top > bounds.bottom) {
            return;
        }

        if (shapeAppearanceModel == null) {
            return;
        }

        ShapeAppearancePathProvider.getInstance().calculatePath(shapeAppearanceModel, 1f, bounds, null, clipPath);
    }
}
