/*
 * Corner size capped at half the shorter side of the bounds; equality and hashing use only the
 * requested size, not the capped result.
 */
package app.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * 圆角裁剪取默认尺寸和界限最小值
 */
public final class ClampedCornerSize implements CornerSize {

    public final float size;

    public ClampedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        // For a 100x40 rect the limit is 20, so a size of 30 yields 20 while a size of 12 stays
        // 12.
        float radiusLimit = Math.min(bounds.width() / 2, bounds.height() / 2);
        return Math.min(size, radiusLimit);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClampedCornerSize)) {
            return false;
        }

        final ClampedCornerSize other = (ClampedCornerSize) o;
        return size == other.size;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{size});
    }
}
