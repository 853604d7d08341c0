package com.drabelio.android.phone.zbehavior.fragment;

import android.view.MotionEvent;

/**
 * Press captcha: holding for at least MIN_PRESS_MS passes.
 */
public class ZbehaviorCaptchaPressFragment extends ZbehaviorBaseFragment {
    static final long MIN_PRESS_MS = 800;

    @Override
    protected boolean accept(MotionEvent up) {
        return up.getEventTime() - downTime >= MIN_PRESS_MS;
    }
}
