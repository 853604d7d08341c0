package com.telriren.mobrisk;

/** Receives the blackBox (or the SDK's error JSON) from the risk engine. */
public interface TDRiskCallback {
    void onEvent(String blackBox);
}
