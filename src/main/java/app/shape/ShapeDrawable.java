package app.shape;

import androidx.annotation.NonNull;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Stands in for material's MaterialShapeDrawable built from its constant state (that constructor
 * and state class are not public): a MaterialShapeDrawable for the state's shape, with the state's
 * fill, stroke, tint, alpha, elevation, padding and paint style applied. isConstantState is set by
 * ShapeConstantState.newDrawable on the drawables it creates.
 */
public class ShapeDrawable extends MaterialShapeDrawable {
    public boolean isConstantState;

    public ShapeDrawable(@NonNull ShapeConstantState state) {
        super(state.shapeAppearanceModel);
        setFillColor(state.fillTint);
        setStrokeColor(state.strokeTint);
        setStrokeWidth(state.borderWidth);
        setTintList(state.backgroundTint);
        setTintMode(state.tintMode);
        setAlpha(state.alpha);
        setScale(state.scale);
        setElevation(state.elevation);
        setPaintStyle(state.drawStyle);
        if (state.padding != null) {
            setPadding(state.padding.left, state.padding.top, state.padding.right, state.padding.bottom);
        }
    }
}
