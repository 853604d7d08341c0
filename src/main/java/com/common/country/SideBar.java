package com.common.country;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zallalio.wallet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A-Z index bar beside a country list. The letters share the height evenly; touching or dragging
 * over a letter reports it to the letter change listener, once per letter entered.
 */
public class SideBar extends View {

    /**
     * Receives the letter under the finger.
     */
    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }

    /**
     * The letters from top to bottom, A to Z to start with.
     */
    public final List<String> indexes = new ArrayList<>();

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OnLetterChangeListener listener;

    /**
     * Index of the letter being touched, -1 when there is no touch.
     */
    public int selected = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        for (char c = 'A'; c <= 'Z'; c++) {
            indexes.add(String.valueOf(c));
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * Inserts a letter at position; the size of indexes appends it at the bottom.
     */
    public void addIndex(String index, int position) {
        indexes.add(position, index);
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = indexes.size();
        if (count == 0) {
            return;
        }
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / count;
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Offset from a row's centre to the text baseline.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == selected ? R.color.text_blue : R.color.text_gray));
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 + baseline;
            canvas.drawText(indexes.get(i), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = indexes.size();
        if (count == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / count;
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                // A drag above or below the bar stays on the first or last letter.
                index = Math.max(0, Math.min(count - 1, index));
                if (index != selected) {
                    selected = index;
                    if (listener != null) {
                        listener.onLetterChange(indexes.get(index));
                    }
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
