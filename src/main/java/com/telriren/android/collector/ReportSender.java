package com.telriren.android.collector;

/** The collector ServiceRegistry keeps for report sending, over the class found at run time. */
public class ReportSender extends ReflectiveCollector {

    public ReportSender(Class<?> targetClass) {
        super(targetClass);
    }
}
