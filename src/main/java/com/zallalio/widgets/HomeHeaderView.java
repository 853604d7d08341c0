/*
 * Draws a bitmap from resources stretched over the view, with a settable alpha and a band at the
 * bottom left undrawn. Every constructor runs init, which creates the paint and decodes the
 * bitmap. onDraw applies the stored alpha and maps the whole bitmap onto the view area minus
 * height.
 */
package com.zallalio.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zallalio.wallet.R;

public class HomeHeaderView extends View {

    public Paint paint;
    public int alpha = 255;
    public int height = 0;
    public Bitmap backgroundBitmap;

    public HomeHeaderView(Context context) {
        super(context);
        init();
    }

    public HomeHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化。
     */
    public final void init(){
        paint = new Paint();
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_home_bg);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAlpha(alpha);
            canvas.drawBitmap(backgroundBitmap,
                    new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight()),
                    new Rect(0, 0, getWidth(), getHeight() - height), paint);
    }

    /**
     * 设置透明度。
     */
    public void setAlpha(int alpha){
        // Negative values are raised to 0; invalidate schedules a redraw so the new alpha shows.
        this.alpha = (alpha < 0) ? 0 : alpha;
        invalidate();
    }

    public void setHeight(int height){
        // Unlike setAlpha this does not invalidate, so the new value shows on the next redraw.
        // Example: a 400 px tall view with height 100 draws the bitmap into rows 0 to 300.
        this.height = height;
    }

}
