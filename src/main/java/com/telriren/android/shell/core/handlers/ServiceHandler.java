package com.telriren.android.shell.core.handlers;

import com.telriren.android.collector.Collectable;
import com.telriren.android.collector.LocationWifiCollector;
import com.telriren.android.shell.inter.InvokeHandler;

class ServiceHandler implements InvokeHandler {

    final Class targetClass;

    public ServiceHandler(Class targetClass) {
        this.targetClass = targetClass;
    }

    @Override
        public Object invoke() {
        return createTarget();
    }

    public Collectable createTarget() {
        return new LocationWifiCollector(targetClass);
    }

}
