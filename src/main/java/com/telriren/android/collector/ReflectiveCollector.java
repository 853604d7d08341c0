package com.telriren.android.collector;

import java.lang.reflect.Method;

/**
 * A collector over a class found at run time: it calls that class's static methods by name.
 * Subclasses name the methods in primaryName and secondaryName.
 */
public class ReflectiveCollector implements Collectable {

    protected final Class<?> targetClass;
    protected String primaryName;
    protected String secondaryName;

    public ReflectiveCollector(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    /** Calls the target's static method of that name and arity; null when there is none or it fails. */
    public Object invokeMethod(String methodName, Object... args) {
        if (targetClass == null || methodName == null) {
            return null;
        }
        int count = args == null ? 0 : args.length;
        for (Method method : targetClass.getDeclaredMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == count) {
                try {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                } catch (Throwable ignored) {
                    return null;
                }
            }
        }
        return null;
    }
}
