package com.telriren.android.core2.loading;

/** Callbacks of a config/dex load. */
public final class LoadCallbacks {

    private LoadCallbacks() {
    }

    public interface Listener {
        void onStart();

        void onLoaded();

        void onEnd();
    }
}
