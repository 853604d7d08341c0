/*
 * Corner size that returns the stored size for any bounds, e.g. 12 for both a 10x10 and a 500x200
 * rect, so the radius is never limited by the view's dimensions.
 */
package app.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * 绝对值圆角
 */
public final class AbsoluteCornerSize implements CornerSize {

    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        return size;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbsoluteCornerSize)) {
            return false;
        }

        AbsoluteCornerSize other = (AbsoluteCornerSize) o;
        // Equality rests on the float alone, which matches hashCode boxing that same value.
        return size == other.size;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{size});
    }
}
