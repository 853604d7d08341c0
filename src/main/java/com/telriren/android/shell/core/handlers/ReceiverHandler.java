package com.telriren.android.shell.core.handlers;

import com.telriren.android.collector.Collectable;
import com.telriren.android.collector.core.ReceiverCollector;
import com.telriren.android.shell.inter.InvokeHandler;

class ReceiverHandler implements InvokeHandler {

    final Class targetClass;

    public ReceiverHandler(Class targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public Object invoke() {
        return createTarget();
    }

    public Collectable createTarget() {
        return new ReceiverCollector(targetClass);
    }
}
