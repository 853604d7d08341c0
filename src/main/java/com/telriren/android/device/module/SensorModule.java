package com.telriren.android.device.module;

import android.hardware.SensorManager;

import java.util.List;

/** A collector that lists the device's sensors and keeps the last listing it made. */
public interface SensorModule {

    List getSensorList(SensorManager sensorManager);

    String getCachedValue();
}
