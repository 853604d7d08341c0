/*
 * Counts accelerometer readings stronger than SHAKE_ACCELERATION; the movement is complete at the
 * SHAKES-th such reading.
 */
package com.drabelio.android.phone.zbehavior.fragment;

/**
 * Shake captcha: SHAKES readings above SHAKE_ACCELERATION pass.
 */
public class ZbehaviorCaptchaShakeFragment extends ZbehaviorSensorFragment {
    static final float SHAKE_ACCELERATION = 15f;
    static final int SHAKES = 3;
    private int shakes;

    @Override
    protected boolean onReading(float x, float y, float z) {
        // The magnitude includes gravity, so a reading of (10, 10, 5) gives exactly 15 and does
        // not count.
        if (Math.sqrt(x * x + y * y + z * z) > SHAKE_ACCELERATION) {
            shakes++;
        }
        return shakes >= SHAKES;
    }
}
