package com.telriren.android.collector;

/** The collector ServiceRegistry keeps for telephony facts, over the class found at run time. */
public class TelephonyInfoCollector extends ReflectiveCollector {

    public TelephonyInfoCollector(Class<?> targetClass) {
        super(targetClass);
    }
}
