/*
 * Draws a touch trail as a thick, round-capped black stroke on a transparent background. add
 * stores each point that differs from the origin in ori_x and ori_y as an Integer pair, and onDraw
 * rebuilds the shared path from those points on every draw. Callers set ori_x, ori_y and
 * displayNum themselves and must request a redraw after adding, since add does not invalidate.
 * reset zeroes the origin, clears the path and points and redraws.
 */
package com.drabelio.android.phone.zbehavior.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.security.bio.utils.BioLog;

import java.util.ArrayList;
import java.util.Iterator;

public class TraceView extends View {

    public Paint paint;
    public Path path;
    public int ori_x;
    public int ori_y;
    public int displayNum;

    /**
     * 储存滑动的点
     */
    public final ArrayList points = new ArrayList();

    public TraceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TraceView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        setBackgroundColor(Color.TRANSPARENT);
        paint = new Paint();
        paint.setStrokeWidth(24f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setMaskFilter(new BlurMaskFilter(2, BlurMaskFilter.Blur.SOLID));
        path = new Path();
    }

    public void add(int x, int y) {
        // A point is kept if either coordinate differs from the start. With ori_x 5 and ori_y 7,
        // only the point (5, 7) is dropped.
        if (x != ori_x || y != ori_y) {
            //触摸到不同位置则绘图
            points.add(new Integer[]{x, y});
            BioLog.i("Secret Signal: 开始进行图像绘制add，" + x + "，" + y);
        }
    }

    /**
     * 重置View
     */
    public void reset() {
        ori_x = 0;
        ori_y = 0;
        path.reset();
        points.clear();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path field is cleared each frame because it is rebuilt from the points rather than
        // extended.
        path.reset();
        final ArrayList points = this.points;
        int size = 0;
        try {
            // Worked example with displayNum 3: with 2 points the path starts at the origin and
            // runs through both; with 5 points it starts at index 2 and runs through indices 3 and
            // 4, so only the last three points show and the origin is dropped.
            if (points.size() <= displayNum) {
                //如果小于displayNum个点，则先从开始点连接
                path.moveTo(ori_x, ori_y);
                for (Iterator it = points.iterator(); it.hasNext(); ) {
                    Integer[] p = (Integer[]) it.next();
                    path.lineTo(p[0], p[1]);
                }
            } else {
                //大于displayNum个点，先从displayNum以前的那个点开始连接
                size = points.size();
                path.moveTo(((Integer[]) points.get(size - displayNum))[0], ((Integer[]) points.get(size - displayNum))[1]);
                for (int i = size - displayNum + 1; i < size; i++) {
                    path.lineTo(((Integer[]) points.get(i))[0], ((Integer[]) points.get(i))[1]);
                }
            }
        } catch (Throwable e) {
            // A drawing error is logged, and whatever part of the path was built before it is
            // still drawn.
            BioLog.e(e);
        }
        canvas.drawPath(path, paint);
    }

    /**
     * 设置显示轨迹数量
     */
    public void setDisplayNum(int displayNum) {
        this.displayNum = displayNum;
    }
}
