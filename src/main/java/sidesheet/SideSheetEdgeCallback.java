/*
 * SheetDelegate in which every method switches on edge: 0 takes the first branch, and any other
 * value takes the mirrored one, working from the left or the right side of the child, parent and
 * margins. Offsets are built from the sheet's fields l, m, n and o, and exceedsHideThreshold also
 * scales by k. getHiddenOffset and getExpandedOffset are the two endpoints from which
 * calculateSlideOffset, isCloserToHidden and the non-zero-edge getMinLeft are derived.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SheetDelegate;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetEdgeCallback extends SheetDelegate {

    public final SideSheetBehavior sheet;

    //方向
    public final int edge;

    public SideSheetEdgeCallback(SideSheetBehavior sheet, int edge) {
        super();
        this.edge = edge;
        this.sheet = sheet;
    }

    @Override
    public final int getHiddenOffset() {
        switch (edge) {
            case 0: {
                SideSheetBehavior sheet = this.sheet;
                int hiddenDraggableOffset = sheet.l;
                int gestureInsetBottom = sheet.o;
                // For example, l 20 and o 8 give -28.
                return -hiddenDraggableOffset - gestureInsetBottom;
            }
            default: {
                return sheet.m;
            }
        }
    }

    @Override
    public final int getExpandedOffset() {
        switch (edge) {
            case 0: {
                SideSheetBehavior sheet = this.sheet;
                int expandedOffset = sheet.n;
                int gestureInsetBottom = sheet.o;
                // Clamped at zero; n 300 and o 8 give 308.
                return Math.max(0, expandedOffset + gestureInsetBottom);
            }
            default: {
                SideSheetBehavior sheet = this.sheet;
                int parentWidth = sheet.m;
                int hiddenDraggableOffset = sheet.l;
                int gestureInsetBottom = sheet.o;
                // For example, m 1080, l 20 and o 8 give 1052; the result is never below zero.
                return Math.max(0, parentWidth - hiddenDraggableOffset - gestureInsetBottom);
            }
        }
    }

    @Override
    public final int getMinLeft() {
        switch (edge) {
            case 0: {
                return -sheet.l;
            }
            default: {
                // On the non-zero edge, the minimum left equals the expanded offset, for example
                // 1052.
                return getExpandedOffset();
            }
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout parent) {
        switch (edge) {
            case 0: {
                return parent.getLeft();
            }
            default: {
                return parent.getRight();
            }
        }
    }

    @Override
    public final int getOuterEdge(View child) {
        switch (edge) {
            case 0: {
                int currentRight = child.getRight();
                int gestureInsetBottom = sheet.o;
                return currentRight + gestureInsetBottom;
            }
            default: {
                int currentLeft = child.getLeft();
                int gestureInsetBottom = sheet.o;
                return currentLeft - gestureInsetBottom;
            }
        }
    }

    @Override
    public final float calculateSlideOffset(int slideOffset) {
        switch (edge) {
            case 0: {
                float range = getExpandedOffset() - getHiddenOffset();
                // The division is in float because range is a float. With hidden -28 and expanded
                // 308, the range is 336, and slideOffset 140 gives 168/336 = 0.5. A zero range
                // yields infinity or NaN rather than throwing.
                return (slideOffset - getHiddenOffset()) / range;
            }
            default: {
                float range =
                        (float) sheet.m - getExpandedOffset();
                // With m 1080 and expanded 1052, slideOffset 1066 gives 14/28 = 0.5.
                return (sheet.m - slideOffset) / range;
            }
        }
    }

    @Override
    public final int getEdgeMargin(ViewGroup.MarginLayoutParams params) {
        switch (edge) {
            case 0: {
                return params.leftMargin;
            }
            default: {
                return params.rightMargin;
            }
        }
    }

    @Override
    public final int getSheetMargin(ViewGroup.MarginLayoutParams params) {
        // Reads the same field as getEdgeMargin on each edge.
        switch (edge) {
            case 0: {
                return params.leftMargin;
            }
            default: {
                return params.rightMargin;
            }
        }
    }

    @Override
    public final void setEdgeMargin(ViewGroup.MarginLayoutParams params, int margin) {
        switch (edge) {
            case 0: {
                params.leftMargin = margin;
                break;
            }
            default: {
                params.rightMargin = margin;
                break;
            }
        }
    }

    @Override
    public final void updateEdgeMargin(ViewGroup.MarginLayoutParams params, int newMargin, int maxMargin) {
        switch (edge) {
            case 0: {
                // Applies only when newMargin is at most sheet.m; leftMargin then takes maxMargin.
                if (newMargin <= sheet.m) {
                    params.leftMargin = maxMargin;
                }
                break;
            }
            default: {
                int parentWidth = sheet.m;
                // The guard keeps the derived margin non-negative: m 1080 and newMargin 1000 give
                // rightMargin 80.
                if (newMargin <= parentWidth) {
                    int leftMargin = parentWidth - newMargin;
                    params.rightMargin = leftMargin;
                }
                break;
            }
        }
    }

    @Override
    public final int getMaxLeft() {
        switch (edge) {
            case 0: {
                return sheet.o;
            }
            default: {
                return sheet.m;
            }
        }
    }

    @Override
    public final boolean isCloserToHidden(View child) {
        switch (edge) {
            case 0: {
                int right = child.getRight();
                // Uses integer division: hidden -28 and expanded 308 give a threshold of 168.
                int hiddenBorderEdgeOffset = (getExpandedOffset() - getHiddenOffset()) / 2;
                return right < hiddenBorderEdgeOffset;
            }
            default: {
                int left = child.getLeft();
                int hiddenBorderRightEdgeOffset = sheet.m;
                int expandedBorderRightEdgeOffset = getExpandedOffset();
                // Compares against the midpoint of sheet.m and the expanded offset, for example
                // (1080 + 1052) / 2 = 1066.
                return left > ((hiddenBorderRightEdgeOffset + expandedBorderRightEdgeOffset) / 2);
            }
        }
    }

    @Override
    public final boolean isExpandingVelocity(float velocityX) {
        switch (edge) {
            case 0: {
                // Only the sign of velocityX decides; zero counts as not expanding on either edge.
                return velocityX > 0;
            }
            default: {
                return velocityX < 0;
            }
        }
    }

    /**
     * 当前边缘位置加上速度乘以系数后的绝对值超过 0.5 时返回 true
     */
    @Override
    public final boolean exceedsHideThreshold(View child, float actualChange) {
        switch (edge) {
            case 0: {
                // For example, left 0, actualChange -0.4 and k 1 give 0.4, which is under the
                // threshold.
                return (float) Math.abs(child.getLeft() + actualChange * (float) sheet.k) > 0.5F;
            }
            default: {
                return (float) Math.abs(child.getRight() + actualChange * (float) sheet.k) > 0.5F;
            }
        }
    }

    @Override
    public final boolean isHorizontalFling(final float xVel, final float yVel) {
        switch (edge) {
            case 0: {
                // Both edges use the same test: |xVel| must exceed both |yVel| and 500. For
                // example, 600 against 100 passes, and 400 fails.
                if (Math.abs(xVel) <= Math.abs(yVel) || Math.abs(xVel) <= 500) {
                    return false;
                }
                return true;
            }
            default: {
                if (Math.abs(xVel) <= Math.abs(yVel) || Math.abs(xVel) <= 500) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final int getEdge() {
        switch (edge) {
            case 0: {
                // Edge 0 reports 1, and any other edge reports 0.
                return 1;
            }
            default: {
                return 0;
            }
        }
    }
}
