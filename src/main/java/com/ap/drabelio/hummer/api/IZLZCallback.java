package com.ap.drabelio.hummer.api;

/**
 * How a ZLZFacade run ends: completed, or interrupted (retCode "Z2002" when the user left it).
 */
public interface IZLZCallback {
    void onCompleted(ZLZResponse response);

    void onInterrupted(ZLZResponse response);
}
