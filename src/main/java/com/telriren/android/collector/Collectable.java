package com.telriren.android.collector;

/** A collector that ServiceRegistry keeps under a key. */
public interface Collectable {
}
