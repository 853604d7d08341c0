// Stands in for com.google.android.material.sidesheet.SheetDelegate (package-private there), which
// the material version fixed by BUILD.md (1.4.0) lacks: the edge geometry of a side sheet, with the
// methods under the names that the code uses. The tree's sidesheet.SideSheetEdgeCallback implements
// it for the left edge and the right edge.
package com.google.android.material.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SheetDelegate {

    /** Left of the sheet when hidden. */
    public abstract int getHiddenOffset();

    /** Left of the sheet when expanded. */
    public abstract int getExpandedOffset();

    /** Smallest left that a drag may give the sheet. */
    public abstract int getMinLeft();

    /** Largest left that a drag may give the sheet. */
    public abstract int getMaxLeft();

    public abstract int getParentEdge(CoordinatorLayout parent);

    public abstract int getOuterEdge(View child);

    public abstract float calculateSlideOffset(int left);

    public abstract int getEdgeMargin(ViewGroup.MarginLayoutParams params);

    /** Margin between the sheet and its edge. */
    public abstract int getSheetMargin(ViewGroup.MarginLayoutParams params);

    public abstract void setEdgeMargin(ViewGroup.MarginLayoutParams params, int margin);

    public abstract void updateEdgeMargin(ViewGroup.MarginLayoutParams params, int newMargin, int maxMargin);

    public abstract boolean isCloserToHidden(View child);

    public abstract boolean isExpandingVelocity(float velocityX);

    public abstract boolean exceedsHideThreshold(View child, float velocityX);

    public abstract boolean isHorizontalFling(float velocityX, float velocityY);

    public abstract int getEdge();
}
