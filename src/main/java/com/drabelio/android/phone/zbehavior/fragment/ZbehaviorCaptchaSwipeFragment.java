package com.drabelio.android.phone.zbehavior.fragment;

import android.view.MotionEvent;

/**
 * Swipe captcha: a stroke across at least a third of the width passes.
 */
public class ZbehaviorCaptchaSwipeFragment extends ZbehaviorBaseFragment {
    @Override
    protected boolean accept(MotionEvent up) {
        return Math.abs(up.getX() - downX) * 3 >= traceView.getWidth();
    }
}
