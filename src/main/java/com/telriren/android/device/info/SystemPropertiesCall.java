package com.telriren.android.device.info;

import com.telriren.android.shell.inter.InvokeHandler;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/** Reads the given Android system properties; the map holds only those that have a value. */
class SystemPropertiesCall implements InvokeHandler {

    final String[] keys;

    public SystemPropertiesCall(String[] keys) {
        this.keys = keys;
    }

    @Override
    public Object invoke() {
        return readProperties();
    }

    public Map<String, String> readProperties() {
        Map<String, String> values = new HashMap<>();
        Method get;
        try {
            get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
        } catch (Throwable t) {
            return values;
        }
        for (String key : keys == null ? new String[0] : keys) {
            try {
                String value = (String) get.invoke(null, key);
                if (key != null && value != null && !value.isEmpty()) {
                    values.put(key, value);
                }
            } catch (Throwable ignored) {
            }
        }
        return values;
    }
}
