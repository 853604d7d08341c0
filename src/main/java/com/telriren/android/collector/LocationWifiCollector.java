package com.telriren.android.collector;

/** The collector ServiceRegistry keeps for location and Wi-Fi facts, over the class found at run time. */
public class LocationWifiCollector extends ReflectiveCollector {

    public LocationWifiCollector(Class<?> targetClass) {
        super(targetClass);
    }
}
