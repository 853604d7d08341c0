/*
 * Operator that leaves a RelativeCornerSize untouched and wraps any other corner size in an
 * OffsetCornerSize with the stored offset. Wrapping an existing offset merges the two, e.g. offset
 * 2 applied to an offset-3 size gives one offset of 5.
 */
package app.shape;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * 为非相对圆角尺寸加上固定偏移
 */
public final class OffsetCornerSizeFactory implements ShapeAppearanceModel.CornerSizeUnaryOperator {
    public final float offset;

    public OffsetCornerSizeFactory(float offset) {
        this.offset = offset;
    }

    @Override
    public CornerSize apply(@NonNull CornerSize cornerSize) {
        return cornerSize instanceof RelativeCornerSize
               ? cornerSize : new OffsetCornerSize(this.offset, cornerSize);
    }
}
