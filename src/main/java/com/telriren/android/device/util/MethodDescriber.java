package com.telriren.android.device.util;

import java.lang.reflect.Method;

/** A method as "declaring.Class.name(param.Type,...)". */
public final class MethodDescriber {

    private MethodDescriber() {
    }

    public static String describe(Method method) {
        StringBuilder text = new StringBuilder(method.getDeclaringClass().getName())
                .append('.').append(method.getName()).append('(');
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                text.append(',');
            }
            text.append(types[i].getName());
        }
        return text.append(')').toString();
    }
}
