package app.shape;

import androidx.annotation.NonNull;

/**
 * 为非相对圆角尺寸加上固定偏移
 */
public final class OffsetCornerSizeFactory implements CornerSizeTransformer {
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
