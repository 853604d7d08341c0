package app.shape;

import androidx.annotation.NonNull;

public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(@NonNull ShapeAppearanceModel model);
}
