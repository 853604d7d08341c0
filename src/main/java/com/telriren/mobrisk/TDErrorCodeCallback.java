package com.telriren.mobrisk;

/** Receives the risk engine's error codes. */
public interface TDErrorCodeCallback {
    void onResult(int code, String message);
}
