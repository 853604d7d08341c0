package com.telriren.android.device.model;

/** A value read once and kept as it was then. */
public class InfoSnapshot {

    private final String value;

    public InfoSnapshot(String value) {
        this.value = value == null ? "" : value;
    }

    public String getCachedValue() {
        return value;
    }
}
