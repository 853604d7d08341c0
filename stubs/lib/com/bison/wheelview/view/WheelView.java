// Stands in for com.bison.wheelview.view.WheelView, a wheel picker view that no registry reachable
// here serves: a vertical wheel of the adapter's items that the user drags or flings; it settles on
// one item and tells the OnItemSelectedListener when that item changed.
package com.bison.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.bison.wheelview.adapter.WheelAdapter;
import com.bison.wheelview.interfaces.IPickerViewData;
import com.bison.wheelview.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;
    private static final int CENTER_TEXT_COLOR = 0xFF2A2A2A;
    private static final int OUTER_TEXT_COLOR = 0xFFA8A8A8;
    private static final int DIVIDER_COLOR = 0xFFD5D5D5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final float itemHeight;
    private final Scroller scroller;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastTouchY;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    // Whether the wheel is one of the linked wheels of an options picker. Kept for the callers:
    // this wheel draws no unit labels, the only thing the flag would change.
    private boolean isOptions;
    private int currentItem;
    // Scroll position in px: item i is centred when offset == i * itemHeight.
    private float offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        itemHeight = textPaint.getTextSize() * 2.5f;
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // The current item is kept, within the new adapter's range.
        setCurrentItem(currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        currentItem = clampIndex(index);
        offset = currentItem * itemHeight;
        invalidate();
    }

    public void setIsOptions(boolean isOptions) {
        this.isOptions = isOptions;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampIndex(int index) {
        return Math.max(0, Math.min(index, itemCount() - 1));
    }

    private float clampOffset(float value) {
        return Math.max(0f, Math.min(value, Math.max(0, itemCount() - 1) * itemHeight));
    }

    private int snap(float value) {
        return Math.round(clampIndex(Math.round(value / itemHeight)) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float half = itemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, dividerPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, dividerPaint);
        int count = itemCount();
        if (count == 0 || centerY == 0) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        int first = Math.max(0, (int) Math.floor((offset - centerY) / itemHeight));
        int last = Math.min(count - 1, (int) Math.ceil((offset + centerY) / itemHeight));
        for (int index = first; index <= last; index++) {
            float y = centerY + index * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            textPaint.setColor(distance < half ? CENTER_TEXT_COLOR : OUTER_TEXT_COLOR);
            // Items fade towards the top and bottom edges.
            textPaint.setAlpha(Math.round(255 * Math.max(0.2f, 1f - distance / centerY)));
            canvas.drawText(itemText(index), getWidth() / 2f, y + baseline, textPaint);
        }
    }

    private String itemText(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset = clampOffset(offset + lastTouchY - event.getY());
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                int start = Math.round(offset);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, start, 0, Math.round(-velocity), 0, 0, 0,
                            Math.round(clampOffset(Float.MAX_VALUE)));
                    // The fling ends on an item.
                    scroller.setFinalY(snap(scroller.getFinalY()));
                } else {
                    scroller.startScroll(0, start, 0, snap(offset) - start, 250);
                }
                postInvalidateOnAnimation();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        offset = scroller.getCurrY();
        if (scroller.isFinished()) {
            int index = clampIndex(Math.round(offset / itemHeight));
            offset = index * itemHeight;
            if (index != currentItem) {
                currentItem = index;
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(index);
                }
            }
        }
        postInvalidateOnAnimation();
    }
}
