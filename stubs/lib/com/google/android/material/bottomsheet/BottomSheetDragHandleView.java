// Stands in for com.google.android.material.bottomsheet.BottomSheetDragHandleView, which the
// material version fixed by BUILD.md (1.4.0) lacks: the drag handle at the top of a bottom sheet,
// which expands or collapses the sheet it sits in.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetDragHandleView extends AppCompatImageView {

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Expands a collapsed or half-expanded sheet and collapses an expanded one (hides it when it
     * skips the collapsed state). Returns false when the handle is in no bottom sheet or the sheet
     * is moving.
     */
    public boolean expandOrCollapseBottomSheetIfPossible() {
        BottomSheetBehavior<?> behavior = findBottomSheetBehavior();
        if (behavior == null) {
            return false;
        }
        switch (behavior.getState()) {
            case BottomSheetBehavior.STATE_COLLAPSED:
            case BottomSheetBehavior.STATE_HALF_EXPANDED:
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return true;
            case BottomSheetBehavior.STATE_EXPANDED:
                behavior.setState(behavior.getSkipCollapsed()
                        ? BottomSheetBehavior.STATE_HIDDEN : BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            default:
                return false;
        }
    }

    private BottomSheetBehavior<?> findBottomSheetBehavior() {
        View view = this;
        while (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
                return (BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
