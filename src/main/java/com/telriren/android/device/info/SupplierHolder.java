package com.telriren.android.device.info;

/** Turns collected values into the strings stored on the device info. */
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

    // null is "", anything else its text (the collectors give JSON or plain text).
    public String encode(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    // The holder keeps nothing between values, so there is nothing to free.
    public void release() {
    }
}
