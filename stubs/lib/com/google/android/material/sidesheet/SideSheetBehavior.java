// Stands in for com.google.android.material.sidesheet.SideSheetBehavior, which the material version
// fixed by BUILD.md (1.4.0) lacks: a CoordinatorLayout behavior that slides a sheet in from a side
// edge and out again, by drag or by s(state). Only the members that the code uses, under the
// one-letter names it uses; the edge geometry comes from the SheetDelegate in a (the tree's
// sidesheet.SideSheetEdgeCallback), which must be set before the sheet is first laid out.
package com.google.android.material.sidesheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    private static final int STATE_DRAGGING = 1;
    private static final int STATE_SETTLING = 2;
    private static final int STATE_EXPANDED = 3;
    private static final int STATE_HIDDEN = 5;

    /** Edge geometry of the sheet. */
    public SheetDelegate a;

    /** State: 1 dragging, 2 settling, 3 expanded, 5 hidden. */
    public int h = STATE_EXPANDED;

    /** Drag helper of the parent, made at the first layout. */
    public ViewDragHelper i;

    /** How much a release velocity counts towards hiding the sheet. */
    public float k = 0.1f;

    /** Width of the sheet. */
    public int l;

    /** Width of the parent. */
    public int m;

    /** Edge of the parent on the sheet's side. */
    public int n;

    /** Margin between the sheet and its edge. */
    public int o;

    /** The sheet, once laid out. */
    public WeakReference<V> p;

    private final StateSettlingTracker settlingTracker = new StateSettlingTracker(this);

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return h != STATE_DRAGGING && p != null && p.get() == child;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_DRAGGING) {
                t(STATE_DRAGGING);
            }
        }

        @Override
        public void onViewReleased(@NonNull View child, float xvel, float yvel) {
            int target;
            if (a.isHorizontalFling(xvel, yvel)) {
                target = a.isExpandingVelocity(xvel) ? STATE_EXPANDED : STATE_HIDDEN;
            } else {
                target = a.isCloserToHidden(child) ? STATE_HIDDEN : STATE_EXPANDED;
            }
            if (i.settleCapturedViewAt(leftFor(target), child.getTop())) {
                t(STATE_SETTLING);
                settlingTracker.settleTo(target);
            } else {
                t(target);
            }
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(a.getMinLeft(), Math.min(left, a.getMaxLeft()));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return l + o;
        }
    };

    public SideSheetBehavior() {
    }

    public SideSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int leftFor(int state) {
        return state == STATE_EXPANDED ? a.getExpandedOffset() : a.getHiddenOffset();
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        if (a == null) {
            return false;
        }
        if (p == null || p.get() != child) {
            p = new WeakReference<>(child);
        }
        if (i == null) {
            i = ViewDragHelper.create(parent, dragCallback);
        }
        int oldLeft = child.getLeft();
        parent.onLayoutChild(child, layoutDirection);
        m = parent.getWidth();
        n = a.getParentEdge(parent);
        l = child.getWidth();
        ViewGroup.LayoutParams params = child.getLayoutParams();
        o = params instanceof ViewGroup.MarginLayoutParams
                ? a.getSheetMargin((ViewGroup.MarginLayoutParams) params) : 0;
        // A sheet being dragged or settling keeps its place.
        int left = h == STATE_EXPANDED || h == STATE_HIDDEN ? leftFor(h) : oldLeft;
        ViewCompat.offsetLeftAndRight(child, left - child.getLeft());
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        return child.isShown() && i != null && i.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        if (!child.isShown() || i == null) {
            return false;
        }
        i.processTouchEvent(ev);
        return true;
    }

    /** Moves the sheet to state 3 (expanded) or 5 (hidden), settling it there if it is laid out. */
    public void s(int state) {
        if (state == h) {
            return;
        }
        V view = p == null ? null : p.get();
        if (view == null || i == null) {
            // Applied at the next layout.
            h = state;
            return;
        }
        if (i.smoothSlideViewTo(view, leftFor(state), view.getTop())) {
            t(STATE_SETTLING);
            settlingTracker.settleTo(state);
        } else {
            t(state);
        }
    }

    /** Records the state; a hidden sheet is made invisible, any other visible. */
    public void t(int state) {
        if (h == state) {
            return;
        }
        h = state;
        V view = p == null ? null : p.get();
        if (view != null) {
            view.setVisibility(state == STATE_HIDDEN ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Runs the drag helper's settling once per frame, then records the target state (the tree's
     * handlers.ActionRunnable kind 2 does the same step).
     */
    public static final class StateSettlingTracker {
        public final SideSheetBehavior<?> owner;
        public boolean pending;
        public int targetState;

        private final Runnable continueSettling = new Runnable() {
            @Override
            public void run() {
                pending = false;
                if (owner.i != null && owner.i.continueSettling(true)) {
                    settleTo(targetState);
                } else if (owner.h == STATE_SETTLING) {
                    owner.t(targetState);
                }
            }
        };

        StateSettlingTracker(SideSheetBehavior<?> owner) {
            this.owner = owner;
        }

        public void settleTo(int state) {
            targetState = state;
            View view = owner.p == null ? null : owner.p.get();
            if (!pending && view != null) {
                ViewCompat.postOnAnimation(view, continueSettling);
                pending = true;
            }
        }
    }
}
