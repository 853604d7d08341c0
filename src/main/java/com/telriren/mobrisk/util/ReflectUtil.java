/*
 * Calls methods by name through reflection, given either a Class or a class name, matching either
 * by exact parameter types or by name alone. Most failures come back as a null result instead of
 * an exception.
 */
package com.telriren.mobrisk.util;

import java.lang.reflect.Method;

public class ReflectUtil {

    /**
     * Looks up a method declared on clsName with exactly these parameter types and makes it
     * accessible even if private. On NoSuchMethodException it walks up the superclass chain and
     * returns null once there is no parent. An IllegalArgumentException found as the cause of a
     * failure is rethrown with the same message; other failures yield null.
     */
    public static Object invokeMethod(Class clsName, Object receiver, String methodName, Class[] paramsTypes, Object[] params) {
        try {
            Method method = clsName.getDeclaredMethod(methodName, paramsTypes);
            method.setAccessible(true);
            return method.invoke(receiver, params);
        } catch (Throwable exp) {
            if (exp instanceof NoSuchMethodException) {
                Class parentCls = clsName.getSuperclass();
                if (parentCls == null) {
                    return null;
                }

                return invokeMethod(parentCls, receiver, methodName, paramsTypes, params);
            }

            Throwable cause = exp.getCause();
            if (cause instanceof IllegalArgumentException) {
                throw new IllegalArgumentException(cause.getMessage());
            }
            return null;
        }
    }

    /**
     * Takes the first declared method whose name matches, ignoring parameter types and
     * superclasses. getDeclaredMethods has no fixed order, so with overloads the pick can vary,
     * and any resulting error is swallowed as null.
     */
    public static Object invokeMethod(Class cls, Object receiver, String methodName, Object... params) {
        try {
            Method[] methods = cls.getDeclaredMethods();
            for (Method method : methods) {
                if (method.getName().equals(methodName)) {
                    method.setAccessible(true);
                    return method.invoke(receiver, params);
                }
            }
        } catch (Throwable throwable) {
        }
        return null;
    }


    /**
     * Resolves the name with Class.forName, then uses the typed lookup above.
     */
    public static Object invokeMethod(String clsName, Object receiver, String methodName, Class[] paramsTypes, Object[] params) {
        try {
            Class cls = Class.forName(clsName);
            return invokeMethod(cls, receiver, methodName, paramsTypes, params);
        } catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            if (cause instanceof IllegalArgumentException) {
                throw new IllegalArgumentException(cause.getMessage());
            }

            return null;
        }
    }


    public static Object invokeMethod(String clsName, Object receiver, String methodName, Object... params) {
        try {
            Class cls = Class.forName(clsName);
            Method[] methods = cls.getDeclaredMethods();
            for (Method method : methods) {
                if (method.getName().equals(methodName)) {
                    method.setAccessible(true);
                    return method.invoke(receiver, params);
                }
            }
        } catch (Throwable throwable) {
        }
        return null;
    }
}
