package com.drabelio.android.phone.zbehavior.fragment;

import android.view.MotionEvent;

/**
 * Screen input: any trace of at least MIN_POINTS points passes.
 */
public class ZbehaviorScreenFragment extends ZbehaviorBaseFragment {
    static final int MIN_POINTS = 5;

    @Override
    protected boolean accept(MotionEvent up) {
        return traceView.points.size() >= MIN_POINTS;
    }
}
