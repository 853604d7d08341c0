package com.telriren.android.shell.inter;

/** One deferred system call; the guards run it and take its result. */
public interface InvokeHandler {
    Object invoke();
}
