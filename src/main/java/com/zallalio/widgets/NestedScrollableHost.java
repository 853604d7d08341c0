package com.zallalio.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 用于嵌套滑动的布局。
 */
public class NestedScrollableHost extends FrameLayout {



    // Whether the child is checked for scrolling along the parent ViewPager2's own orientation.
    public final boolean sameOrientation = true;

    /**
     * Read from ViewConfiguration in the three-argument constructor; the one-argument constructor
     * leaves it at 0.
     */
    public int touchSlop = 0;
    public float initialX = 0.0f;
    public float initialY = 0.0f;

    @SuppressWarnings("unused")
    public NestedScrollableHost(@NonNull Context context) {
        super(context, null);
    }

    @SuppressWarnings("unused")
    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    @SuppressLint("NewApi")
    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * delta is a finger movement, so its sign is negated to get the scroll direction: a positive
     * delta checks scrolling toward the start (-1). A zero delta gives direction 0. An unknown
     * orientation or a missing child returns false.
     */
    public final boolean canChildScroll(int orientation, Float delta){
        int direction = -(int)Math.signum(delta);
        View child = getChildView();
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL){
            return child != null && child.canScrollHorizontally(direction);
        } else if (orientation == ViewPager2.ORIENTATION_VERTICAL){
            return child != null && child.canScrollVertically(direction);
        }else {
            return false;
        }
    }

    /**
     * 返回子视图。
     */
    public View getChildView(){
        // Only the first child is considered.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * 获取父嵌套 ViewPager2 视图
     */
    public final ViewPager2 getParentViewPager(){
        // Walks up the ancestors to the nearest ViewPager2; returns null if there is none.
        ViewParent first = getParent();
        View v = first instanceof View ? (View) first : null;
        while (v != null && !(v instanceof ViewPager2)){
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        return (ViewPager2) v;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null){
            int orientation = parentViewPager.getOrientation();
            // sameOrientation is always true, so this always equals the pager's orientation.
            int parentOrientation = sameOrientation ? orientation : (orientation == ViewPager2.ORIENTATION_HORIZONTAL
                    ? ViewPager2.ORIENTATION_VERTICAL : ViewPager2.ORIENTATION_HORIZONTAL);
            // Early return if child can't scroll in same direction as parent
            if (!canChildScroll(parentOrientation, -1f) && !canChildScroll(parentOrientation, 1f)) { return super.onInterceptTouchEvent(ev); }

            // Claims the gesture on touch down so the pager cannot take it before the direction is
            // known.
            if (ev.getAction() == MotionEvent.ACTION_DOWN){
                initialX = ev.getX();
                initialY = ev.getY();
                // requestDisallowInterceptTouchEvent is passed up through every ancestor,
                // including the ViewPager2.
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = ev.getX() - initialX;
                float dy = ev.getY() - initialY;
                // Movement along the pager's axis is halved. Example on a horizontal pager: dx =
                // 30, dy = 20 gives scaleX = 15, scaleY = 20, so it counts as a cross-axis drag. A
                // drag along the axis must therefore cover twice the touch slop before it counts.
                boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

                /* Use offset between touch positions to determine drag direction,
                 * adds weight to difference in x and y so you can set an angle at which
                 * to intercept e.g. 45 degrees -> abs(dx) = abs(dy)
                 */
                float scaleX = Math.abs(dx) * (isVpHorizontal ? .5f : 1);   // Left-right drag -> reduce x offset ( make y relatively stronger )
                float scaleY = Math.abs(dy) * (isVpHorizontal ? 1 : .5f);

                // Check if we've dragged at least the scroll touch slop, if not then do nothing
                if (scaleX > touchSlop || scaleY > touchSlop) {

                    // Dragged across the parent's orientation
                    if (isVpHorizontal == (scaleY > scaleX)) {

                        // Cross-axis drags are handed back to the pager.
                        getParent().requestDisallowInterceptTouchEvent(false);

                    } else {

                        // Dragged along the parent's orientation
                        if (canChildScroll(orientation, isVpHorizontal ? dx : dy)){ getParent().requestDisallowInterceptTouchEvent(true); }
                        else { getParent().requestDisallowInterceptTouchEvent(false); }

                    }

                }

            }

        }
        // This view never intercepts itself; it only switches whether ancestors may intercept.
        return super.onInterceptTouchEvent(ev);
    }
}
