/*
 * Draws the scanner's viewfinder over the camera preview: a dimmed mask around a fixed-size frame,
 * colored corner brackets, a hint below the frame, and a gradient scan line sweeping down inside
 * it. The constructor reads colors, frame size, hint and text size from XML attributes;
 * refreshSizes pushes that frame size to the CameraPreview and copies back the framing rectangle
 * and preview size that onDraw needs before drawing. Each drawn frame schedules a redraw of the
 * frame area 12 ms later, which drives the sweep and the fading of candidate points.
 */
package com.zallalio.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.zallalio.wallet.R;

import java.util.List;

public class ScannerFindView extends ViewfinderView {
    /**
     * Same 12 ms delay that onDraw passes as a literal to postInvalidateDelayed.
     */
    public static final long INT_ANIMATION_DELAY = 12L;
    /**
     * 中间扫描线的渐变材质
     */
    public LinearGradient mLinearGradient;
    /**
     * 四个拐角的线所占的比例
     */
    public float mLineRate = 0.1f;
    /**
     * 四个拐角的线的宽度
     */
    public float mLineDepth = dpToPx(4);
    /**
     * 扫描线开始的Y轴位置
     */
    public int mScanLinePosition = 0;
    /**
     * 扫描线深度
     */
    public float mScanLineDepth = dpToPx(4);
    /**
     * 扫描线每次Y轴增加量（速度）
     */
    public float mScanLineDy = dpToPx(3);
    /**
     * 扫描线的渐变位置
     */
    public float[] mPositions = new float[]{0, 0.5f, 1};
    /**
     * 扫描线的渐变颜色合集
     */
    public int[] mScanLineColor = new int[]{0, 0xffffff00, 0};

    /**
     * 四个拐角的颜色
     */
    public int mLineColor;

    /**
     * Frame width in pixels from attribute index 3, default 160 dp; refreshSizes truncates it to
     * int for the CameraPreview.
     */
    public float mScanFrameWidth;
    public float mScanFrameHeight;
    /**
     * Text from attribute index 4, drawn centered horizontally 60 px below the frame.
     */
    public final String hintText;
    public Paint mBitmapPaint;
    /**
     * White and center-aligned, so the x passed to drawText is the middle of the hint.
     */
    public Paint mTextPaint;
    /**
     * Field initializers that call dpToPx run after the super constructor, when getContext is
     * already available. Attribute indices follow attrGroupOne: 0 scan line middle color, 1 corner
     * color, 2 frame height, 3 frame width, 4 hint text, 5 text size.
     */
    public ScannerFindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.attrGroupOne);

        this.mLineColor = typedArray.getColor(1, 0xffffff00);
        this.mScanLineColor[1] = typedArray.getColor(0, 0xffffff00);
        this.mScanFrameWidth = typedArray.getDimension(3, dpToPx(160));
        this.mScanFrameHeight = typedArray.getDimension(2, dpToPx(160));
        this.hintText = typedArray.getString(4);
        // Default hint size is 14 sp converted to pixels and truncated, for example 42 px when the
        // scaled density is 3.
        int defaultValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        float mTextSize = typedArray.getDimension(5, defaultValue);
        // All reads come before recycle, because a recycled TypedArray must not be read.
        typedArray.recycle();
        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);

        this.mTextPaint = new Paint();
        this.mTextPaint.setTextSize(mTextSize);
        this.mTextPaint.setColor(Color.WHITE);
        this.mTextPaint.setTextAlign(Paint.Align.CENTER);
    }
    /**
     * dp、dip与像素px转换
     */
    public final int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 is 8.25,
        // plus 0.5 gives 8.75, which becomes 8.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 会频繁刷新界面,同时在屏幕中间画一条线不断向下移动
     */
    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {

        // Refreshing first makes framingRect follow the configured frame size before anything is
        // drawn.
        this.refreshSizes();

        //得到扫描区域
        Rect frame = this.framingRect;
        // If either value is still missing, nothing is drawn and no further redraw is scheduled
        // from here.
        if (frame != null && this.previewSize != null) {
            //得到屏幕的宽和高
            int width = this.getWidth();
            int height = this.getHeight();

            //画出扫描框外面的半透明阴影部分,一共分四个部分
            this.paint.setColor(this.resultBitmap != null ? this.resultColor : this.maskColor);
            // Four strips cover the area outside the frame: the full-width band above, the two
            // sides, and the full-width band below, in resultColor once a result bitmap exists and
            // maskColor otherwise.
            canvas.drawRect(0.0F, 0.0F, (float)width, (float)frame.top, this.paint);
            canvas.drawRect(0.0F, (float)frame.top, (float)frame.left, (float)(frame.bottom + 1), this.paint);
            canvas.drawRect((float)(frame.right + 1), (float)frame.top, (float)width, (float)(frame.bottom + 1), this.paint);
            canvas.drawRect(0.0F, (float)(frame.bottom + 1), (float)width, (float)height, this.paint);

            //绘制四个角的宽和厚，也就是那个矩形的宽高4dp

            paint.setColor(mLineColor);
            //左上角
            canvas.drawRect(frame.left, frame.top, frame.left + frame.width()*mLineRate, frame.top + mLineDepth, paint);
            // Each corner is two bars, a horizontal arm width*mLineRate long and a vertical arm
            // height*mLineRate long, both mLineDepth thick; a 480 px frame gives 48 px arms.
            canvas.drawRect(frame.left, frame.top, frame.left + mLineDepth, frame.top + frame.height()*mLineRate, paint);

            //右上角
            canvas.drawRect(frame.right - frame.width()*mLineRate, frame.top, frame.right, frame.top + mLineDepth, paint);
            canvas.drawRect(frame.right-mLineDepth, frame.top, frame.right, frame.top + frame.height()*mLineRate, paint);
            //左下角
            canvas.drawRect(frame.left, frame.bottom-mLineDepth, frame.left + frame.width()*mLineRate, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom-frame.height()*mLineRate, frame.left+mLineDepth, frame.bottom, paint);
            //右下角
            canvas.drawRect(frame.right - frame.width() * mLineRate, frame.bottom - mLineDepth, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - mLineDepth, frame.bottom - frame.height() * mLineRate, frame.right, frame.bottom, paint);

            // The offset is a raw 60 px, not converted from dp.
            float textY = frame.bottom + 60;
            canvas.drawText(hintText, width / 2f, textY, mTextPaint);

            //如果有二维码结果的Bitmap，在扫描框中画出这个Bitmap
            if (this.resultBitmap != null) {
                // A result bitmap is scaled into the frame at alpha 160 of 255 and takes the place
                // of the scan line and points.
                this.paint.setAlpha(160);
                canvas.drawBitmap(this.resultBitmap, (Rect)null, frame, this.paint);
            } else {

                //不断移动扫描线的位置
                mScanLinePosition += mScanLineDy;
                // The line moves down by mScanLineDy per frame and wraps once it reaches the frame
                // height: with a 480 px frame and 9 px steps it reaches 477, then 486 resets it to
                // 0, a cycle of 54 frames.
                if (mScanLinePosition >= frame.height()) {
                    mScanLinePosition = 0;
                }
                // The gradient runs across the frame width, transparent at both edges and
                // mScanLineColor[1] in the middle, at the stops in mPositions.
                mLinearGradient = new LinearGradient(frame.left, frame.top + mScanLinePosition,
                        frame.right, frame.top + mScanLinePosition, mScanLineColor, mPositions, Shader.TileMode.CLAMP);
                paint.setShader(mLinearGradient);
                canvas.drawRect(frame.left, frame.top+mScanLinePosition, frame.right, frame.top+mScanLinePosition + mScanLineDepth, paint);
                // Clearing the shader keeps the points and the next frame's mask drawn in flat
                // color.
                paint.setShader(null);
                // Points are in preview-size coordinates; for a 1080 px wide view over a 720 px
                // wide preview, scaleX is 1.5.
                float scaleX = this.getWidth() / (float)this.previewSize.width;
                float scaleY = this.getHeight() / (float)this.previewSize.height;
                //绘制可能的结果点
                if (!this.lastPossibleResultPoints.isEmpty()) {
                    this.paint.setAlpha(80);
                    this.paint.setColor(this.resultPointColor);
                    for (ResultPoint point : this.lastPossibleResultPoints) {
                        canvas.drawCircle((float)((int)(point.getX() * scaleX)), (float)((int)(point.getY() * scaleY)), 3.0F, this.paint);
                    }
                    this.lastPossibleResultPoints.clear();
                }

                if (!this.possibleResultPoints.isEmpty()) {
                    this.paint.setAlpha(160);
                    this.paint.setColor(this.resultPointColor);
                    for (ResultPoint point : this.possibleResultPoints) {
                        canvas.drawCircle((float)((int)(point.getX() * scaleX)), (float)((int)(point.getY() * scaleY)), 6.0F, this.paint);
                    }

                    // Swapping the lists turns this frame's points into the next frame's small set
                    // and reuses the old list, emptied, for new points.
                    List<ResultPoint> temp = this.possibleResultPoints;
                    this.possibleResultPoints = this.lastPossibleResultPoints;
                    this.lastPossibleResultPoints = temp;
                    this.possibleResultPoints.clear();
                }
            }
            // Only the frame grown by 6 px on each side is invalidated, which covers the radius-6
            // points drawn at its edges.
            postInvalidateDelayed(12L, frame.left - 6, frame.top - 6, frame.right + 6, frame.bottom + 6);
        }
    }

    @Override
    public void refreshSizes() {
        // Runs on every onDraw, so the configured frame size is pushed to the CameraPreview each
        // frame; the old framingRect and previewSize are kept while either new value is still
        // null.
        CameraPreview cameraPreview = this.cameraPreview;
        if (cameraPreview == null) {
            return;
        }
        cameraPreview.setFramingRectSize(new Size((int) mScanFrameWidth, (int) mScanFrameHeight));
        Rect framingRect = cameraPreview.getFramingRect();
        Size previewSize = cameraPreview.getPreviewSize();
        if (framingRect == null || previewSize == null) {
            return;
        }
        this.framingRect = framingRect;
        this.previewSize = previewSize;
    }
}
