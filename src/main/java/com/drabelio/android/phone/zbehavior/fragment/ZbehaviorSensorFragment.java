package com.drabelio.android.phone.zbehavior.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;

/**
 * A captcha answered by moving the phone: accelerometer readings while the fragment is resumed go
 * to onReading, which passes the captcha once the movement is seen. Touches do not answer it.
 */
public abstract class ZbehaviorSensorFragment extends ZbehaviorBaseFragment implements SensorEventListener {
    private SensorManager sensorManager;
    private boolean passed;

    @Override
    public void onResume() {
        super.onResume();
        sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onPause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!passed && onReading(event.values[0], event.values[1], event.values[2])) {
            passed = true;
            report(RESULT_PASS);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // accuracy does not change the answer
    }

    @Override
    protected boolean accept(MotionEvent up) {
        return false;
    }

    /**
     * One accelerometer reading (m/s²); true when the asked movement is complete.
     */
    protected abstract boolean onReading(float x, float y, float z);
}
