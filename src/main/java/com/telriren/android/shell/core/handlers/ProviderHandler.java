package com.telriren.android.shell.core.handlers;

import com.telriren.android.collector.Collectable;
import com.telriren.android.collector.ReportSender;
import com.telriren.android.shell.inter.InvokeHandler;

class ProviderHandler implements InvokeHandler {

    final Class targetClass;

    public ProviderHandler(Class targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public Object invoke() {
        return createTarget();
    }

    public Collectable createTarget() {
        return new ReportSender(targetClass);
    }
}
