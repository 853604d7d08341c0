package com.telriren.android.device.probe2;

/** The SDK's current load state (the dex loader sets 2 once its config is applied). */
public final class StateHolder {

    private static final StateHolder INSTANCE = new StateHolder();

    private volatile int state;

    private StateHolder() {
    }

    public static StateHolder getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }
}
