package com.telriren.android.device.info;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

/** Turns collected values into the strings stored on the device info; a supplier is asked once per holder. */
public class SupplierHolder {

    /** A deferred value. Implementors override either get() or provide(); each answers through the other. */
    public interface ObjectSupplier {
        default Object get() {
            return provide();
        }

        default Object provide() {
            return get();
        }
    }

    private final Map<ObjectSupplier, String> supplied = new IdentityHashMap<>();

    public SupplierHolder() {
    }

    // null is "", a supplier gives its value (once per holder), arrays and collections become JSON arrays,
    // maps JSON objects, everything else its text.
    public synchronized String encode(Object value) {
        if (value instanceof ObjectSupplier) {
            ObjectSupplier supplier = (ObjectSupplier) value;
            String known = supplied.get(supplier);
            if (known == null) {
                Object result;
                try {
                    result = supplier.get();
                } catch (Throwable e) {
                    result = null;
                }
                known = encode(result);
                supplied.put(supplier, known);
            }
            return known;
        }
        if (value == null) {
            return "";
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        try {
            if (value instanceof Map) {
                return new JSONObject((Map) value).toString();
            }
            if (value instanceof Collection) {
                return new JSONArray((Collection) value).toString();
            }
        } catch (RuntimeException e) {
            return String.valueOf(value);
        }
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.put(encode(Array.get(value, i)));
            }
            return array.toString();
        }
        return String.valueOf(value);
    }

    // Forgets the supplied values, so the suppliers are asked again.
    public synchronized void release() {
        supplied.clear();
    }
}
