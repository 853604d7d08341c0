/*
 * Animation update listener that shrinks a sheet edge margin from targetMargin to zero. On each
 * frame it interpolates by the animated fraction and writes the result into the shared layout
 * params through sheet.a's setEdgeMargin. It then asks the view to lay out again.
 */
package sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.sidesheet.SheetDelegate;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    //用来处理距离屏幕边缘的间距
    public final ViewGroup.MarginLayoutParams params;

    //伴随目标
    public final SideSheetBehavior sheet;

    //动画起始边距
    public final int targetMargin;

    //动画中 视图 持续更新
    public final View view;

    public SideSheetAnimatorListener(SideSheetBehavior sheet, ViewGroup.MarginLayoutParams margin, int targetMargin, View view) {
        this.sheet = sheet;
        this.params = margin;
        this.targetMargin = targetMargin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        //动画中间范围边距 得到
        int marginUpdate = AnimationUtils.lerp(this.targetMargin, 0, animation.getAnimatedFraction());
        SheetDelegate helper = sheet.a;
        helper.setEdgeMargin(params, marginUpdate);
        // Changing fields on the params does not trigger layout by itself; requestLayout makes the
        // new margin take effect.
        view.requestLayout();
    }
}
