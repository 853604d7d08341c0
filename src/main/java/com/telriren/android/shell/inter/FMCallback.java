package com.telriren.android.shell.inter;

/** Receives the blackBox (or a token) once the SDK has one. */
public interface FMCallback {
    void onEvent(String blackBox);
}
