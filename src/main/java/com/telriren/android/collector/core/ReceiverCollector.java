package com.telriren.android.collector.core;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.telriren.android.collector.ReflectiveCollector;
import com.telriren.android.device.module.SensorModule;

import java.util.ArrayList;
import java.util.List;

/** The collector ServiceRegistry keeps for receiver facts, over the class found at run time; it lists the sensors. */
public class ReceiverCollector extends ReflectiveCollector implements SensorModule {

    private volatile String cachedValue = "";

    public ReceiverCollector(Class<?> targetClass) {
        super(targetClass);
    }

    /** All sensors; remembers "type|name|vendor" of each as the cached value. */
    @Override
    public List getSensorList(SensorManager sensorManager) {
        List<Sensor> sensors = sensorManager == null ? null : sensorManager.getSensorList(Sensor.TYPE_ALL);
        if (sensors == null) {
            return null;
        }
        List<String> described = new ArrayList<>();
        for (Sensor sensor : sensors) {
            described.add(sensor.getType() + "|" + sensor.getName() + "|" + sensor.getVendor());
        }
        cachedValue = described.toString();
        return sensors;
    }

    @Override
    public String getCachedValue() {
        return cachedValue;
    }
}
