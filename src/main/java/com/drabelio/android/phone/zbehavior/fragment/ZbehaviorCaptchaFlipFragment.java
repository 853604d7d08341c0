package com.drabelio.android.phone.zbehavior.fragment;

/**
 * Flip captcha: the phone lying face up (gravity on z above FACE_UP) and then face down (below
 * -FACE_UP) passes.
 */
public class ZbehaviorCaptchaFlipFragment extends ZbehaviorSensorFragment {
    static final float FACE_UP = 7f;
    private boolean wasFaceUp;

    @Override
    protected boolean onReading(float x, float y, float z) {
        if (z > FACE_UP) {
            wasFaceUp = true;
        }
        return wasFaceUp && z < -FACE_UP;
    }
}
