package com.telriren.android.shell.core.handlers;

import com.telriren.android.collector.Collectable;
import com.telriren.android.collector.TelephonyInfoCollector;
import com.telriren.android.shell.inter.InvokeHandler;

class ActivityHandler implements InvokeHandler {

    final Class targetClass;

    public ActivityHandler(Class targetClass) {
        this.targetClass = targetClass;
    }

    @Override
        public Object invoke() {
        return createTarget();
    }

    public Collectable createTarget() {
        return new TelephonyInfoCollector(targetClass);
    }

}
