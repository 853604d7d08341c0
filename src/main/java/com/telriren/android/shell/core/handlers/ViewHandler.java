package com.telriren.android.shell.core.handlers;

import com.telriren.android.collector.AppInfoCollector;
import com.telriren.android.collector.Collectable;
import com.telriren.android.shell.inter.InvokeHandler;

class ViewHandler implements InvokeHandler {

    final Class targetClass;

    public ViewHandler(Class targetClass) {
        this.targetClass = targetClass;
    }

    @Override
        public Object invoke() {
        return createTarget();
    }

    public Collectable createTarget() {
        return new AppInfoCollector(targetClass);
    }

}
