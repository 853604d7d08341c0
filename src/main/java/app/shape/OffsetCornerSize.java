/*
 * Corner size that adds a fixed offset to a wrapped size and floors the result at zero; the
 * constructor flattens any nesting.
 */
package app.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/** A {@link CornerSize} offset by an absolute amount. */
public final class OffsetCornerSize implements CornerSize {

    @NonNull
    public final CornerSize cornerSize;
    public final float offset;

    public OffsetCornerSize(float offset, @NonNull CornerSize cornerSize) {
        // 嵌套的偏移合并为一层
        while (cornerSize instanceof OffsetCornerSize) {
            offset += ((OffsetCornerSize) cornerSize).offset;
            cornerSize = ((OffsetCornerSize) cornerSize).cornerSize;
        }

        this.cornerSize = cornerSize;
        this.offset = offset;
    }

    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        // The result is floored at zero, so a wrapped 4 with offset -6 yields 0, not -2.
        return Math.max(0, cornerSize.getCornerSize(bounds) + offset);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OffsetCornerSize)) {
            return false;
        }

        OffsetCornerSize other = (OffsetCornerSize) o;
        // Because of flattening, chains with the same base and the same total offset compare
        // equal.
        return cornerSize.equals(other.cornerSize) && offset == other.offset;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{cornerSize, offset});
    }
}
