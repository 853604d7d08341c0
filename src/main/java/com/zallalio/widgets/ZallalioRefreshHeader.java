/*
 * Serves as a SmartRefreshLayout pull-to-refresh header made of a single icon. While the header is
 * pulled the icon grows with the drag fraction; entering the Refreshing state starts an endless
 * rotation that onFinish cancels. The layout's other callbacks are accepted and do nothing.
 */
package com.zallalio.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.zallalio.wallet.R;

public class ZallalioRefreshHeader extends LinearLayout implements RefreshHeader {

    public final ImageView imageView;
    /**
     * Null until the first Refreshing state; a new animation replaces it each time refreshing
     * starts.
     */
    public RotateAnimation rotateAnimation;

    public ZallalioRefreshHeader(Context context) {
        this(context, null);
    }

    public ZallalioRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZallalioRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as parent attaches the layout as children and returns this, so the
        // lookup searches the header's own tree.
        View inflate = View.inflate(context, R.layout.layout_refresh_header, this);
        imageView = inflate.findViewById(R.id.iv_refresh_header);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Scale follows the drag fraction below full height, so 0.5 gives a half-size icon; at 1
        // and beyond it is not updated, so the last value under 1 stays.
        if (percent < 1f) {
            imageView.setScaleX(percent);
            imageView.setScaleY(percent);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }



    @Override
    @SuppressLint("RestrictedApi")
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Stops the endless spin started in onStateChanged; the check skips the case where none
        // was created or started.
        if (this.rotateAnimation != null && this.rotateAnimation.hasStarted()) {
            this.rotateAnimation.cancel();
        }
        return 0;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percent, int offset, int extendHeight) {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Both pulling states only set the icon; Refreshing also starts the spin, and other states
        // change nothing.
        switch (newState) {
            case PullDownToRefresh:
            case ReleaseToRefresh:
                imageView.setImageResource(R.mipmap.ic_refresh);
                break;
            case Refreshing:
                imageView.setImageResource(R.mipmap.ic_refresh);
                // Pivots at half the icon's own width and height, so it turns about its center
                // from 0 to 360 degrees.
                rotateAnimation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                // A new RotateAnimation has fillAfter false, so this sets it to true.
                rotateAnimation.setFillAfter(!rotateAnimation.getFillAfter());
                rotateAnimation.setDuration(300);
                // -1 is Animation.INFINITE: one turn every 300 ms until onFinish cancels it.
                rotateAnimation.setRepeatCount(-1);
                imageView.startAnimation(rotateAnimation);

                break;
            default:
                break;
        }

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setPrimaryColors(int... colors) {

    }


}
