package com.telriren.android.core2.device;

/** Told by the engine's init task once it has started initialising. */
public interface ReadyListener {
    void onReady();
}
