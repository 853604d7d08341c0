package com.telriren.android.shell.core.handlers;

import com.telriren.android.collector.Collectable;
import com.telriren.android.collector.WifiInfoReader;
import com.telriren.android.shell.inter.InvokeHandler;

class ProxyHandler implements InvokeHandler {

    final Class targetClass;

    public ProxyHandler(Class targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public Object invoke() {
        return createTarget();
    }

    public Collectable createTarget() {
        return new WifiInfoReader(targetClass);
    }
}
