package com.drabelio.android.phone.zbehavior.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.drabelio.android.phone.zbehavior.view.TraceView;

import app.listener.ResultCallback;
import app.listener.ZbehaviorResult;
import touch.TouchEventHandler;

/**
 * A behaviour fragment of BehaviorActivity: a full-screen TraceView that draws the user's
 * gesture. The activity hands it each ACTION_DOWN (start of a gesture) and, for a touch in the
 * title area, an ACTION_UP (gesture dropped) through handleTouchEvent; the view's own touches
 * give the moves and the end. A finished gesture that the subclass accepts reports RESULT_PASS to
 * the activity (a ResultCallback).
 */
public abstract class ZbehaviorBaseFragment extends Fragment implements TouchEventHandler {
    public static final int RESULT_PASS = 100;

    protected TraceView traceView;
    protected float downX;
    protected long downTime;
    protected boolean inGesture;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        traceView = new TraceView(inflater.getContext());
        traceView.setOnTouchListener((v, event) -> {
            onViewTouch(event);
            return true;
        });
        return traceView;
    }

    @Override
    public void handleTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            traceView.reset();
            downX = event.getX();
            downTime = event.getEventTime();
            inGesture = true;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            traceView.reset();
            inGesture = false;
        }
    }

    void onViewTouch(MotionEvent event) {
        if (!inGesture) {
            return;
        }
        traceView.add((int) event.getX(), (int) event.getY());
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            inGesture = false;
            if (accept(event)) {
                report(RESULT_PASS);
            }
        }
    }

    /**
     * Whether the gesture that ends with this ACTION_UP passes.
     */
    protected abstract boolean accept(MotionEvent up);

    protected void report(int resultCode) {
        ZbehaviorResult result = new ZbehaviorResult();
        result.resultCode = resultCode;
        ((ResultCallback) requireActivity()).onResult(result);
    }
}
