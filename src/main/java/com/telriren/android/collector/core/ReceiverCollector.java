package com.telriren.android.collector.core;

import com.telriren.android.collector.ReflectiveCollector;

/** The collector ServiceRegistry keeps for receiver facts, over the class found at run time. */
public class ReceiverCollector extends ReflectiveCollector {

    public ReceiverCollector(Class<?> targetClass) {
        super(targetClass);
    }
}
