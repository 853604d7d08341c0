package com.telriren.android.core;

/** Where one device value is read from; DeviceFacade.getValue asks it. */
public interface ValueSource {
    Object read() throws Exception;
}
