package com.telriren.android.core2;

import com.telriren.android.shell.inter.FMCallback;

class CallbackNotifier implements Runnable {
    final SecurityAgent holder;
    final FMCallback callback;
    final String eventName;

    public CallbackNotifier(SecurityAgent holder, FMCallback callback, String eventName) {
        this.holder = holder;
        this.callback = callback;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        this.callback.onEvent(this.eventName);
    }
}
