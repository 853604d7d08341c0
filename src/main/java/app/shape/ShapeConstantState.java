/*
 * Holder of a shape drawable's settings, shared through the ConstantState mechanism. newDrawable
 * wraps this same object, not a copy, in a ShapeDrawable marked isConstantState, while the copy
 * constructor makes an independent state. It declares no changing configurations.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeConstantState extends Drawable.ConstantState {

    @NonNull
    public ShapeAppearanceModel shapeAppearanceModel;
    @Nullable
    public ElevationOverlayProvider shadowHelper;
    public float borderWidth;
    @Nullable
    public ColorStateList fillTint = null;
    @Nullable
    public ColorStateList strokeTint = null;
    @Nullable
    public ColorStateList rippleTint = null;
    @Nullable
    public ColorStateList backgroundTint = null;
    @Nullable
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public float scale = 1;
    public float scaleY = 1;
    /**
     * Alpha uses the Drawable range of 0 to 255, where 255 is fully opaque.
     */
    public int alpha = 255;
    public float elevation = 0;
    public float translationX = 0;
    public float translationY = 0;

    public int insetLeft = 0;
    public int insetTop = 0;
    public int insetRight = 0;
    public int insetBottom = 0;
    public boolean useCompatPadding = false;
    @Nullable
    public Rect padding = null;
    public Paint.Style drawStyle = Paint.Style.FILL_AND_STROKE;

    public ShapeConstantState(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        this.shadowHelper = null;
    }

    /**
     * Primitive fields are copied by value and object fields are shared, so the model, tints and
     * shadow helper are the same instances as in orig.
     */
    public ShapeConstantState(@NonNull ShapeConstantState orig) {
        shapeAppearanceModel = orig.shapeAppearanceModel;
        shadowHelper = orig.shadowHelper;
        borderWidth = orig.borderWidth;
        fillTint = orig.fillTint;
        strokeTint = orig.strokeTint;
        tintMode = orig.tintMode;
        backgroundTint = orig.backgroundTint;
        alpha = orig.alpha;
        scale = orig.scale;
        insetRight = orig.insetRight;
        insetLeft = orig.insetLeft;
        useCompatPadding = orig.useCompatPadding;
        scaleY = orig.scaleY;
        elevation = orig.elevation;
        translationX = orig.translationX;
        translationY = orig.translationY;
        insetTop = orig.insetTop;
        insetBottom = orig.insetBottom;
        rippleTint = orig.rippleTint;
        drawStyle = orig.drawStyle;
        // A null padding stays null; otherwise the new Rect keeps later edits to either state's
        // padding from reaching the other.
        if (orig.padding != null) {
            padding = new Rect(orig.padding);
        }
    }

    @NonNull
    @Override
    public Drawable newDrawable() {
        // Each call builds a new drawable, but every drawable built this way points at this one
        // state.
        final ShapeDrawable shapeDrawable = new ShapeDrawable(this);
        shapeDrawable.isConstantState = true;
        return shapeDrawable;
    }

    @Override
    public final int getChangingConfigurations() {
        // Zero declares that no configuration change affects this state.
        return 0;
    }
}
