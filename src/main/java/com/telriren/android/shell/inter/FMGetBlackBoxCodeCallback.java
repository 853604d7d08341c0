package com.telriren.android.shell.inter;

/** Receives the blackBox with its result code. */
public interface FMGetBlackBoxCodeCallback {
    void onResult(int code, String blackBox);
}
