/*
 * Runs a service-connection result on the connector's executor by passing the component and binder
 * to onServiceBound. If that call throws, the task still notifies the callback, so the owner is
 * not left waiting.
 */
package com.telriren.android.device.probe;

import android.content.ComponentName;
import android.os.IBinder;

class ServiceConnectedTask implements Runnable {

    final ComponentName componentName;

    final IBinder binder;

    final ServiceConnectionListener connector;

    public ServiceConnectedTask(ServiceConnectionListener connector, ComponentName componentName, IBinder binder) {
        this.connector = connector;
        this.componentName = componentName;
        this.binder = binder;
    }

    @Override
    public void run() {
        try {
            connector.connector.onServiceBound(componentName, binder);
        } catch (Throwable ignored) {
            // Any Throwable from the subclass is swallowed, and the callback firing is its only
            // trace.
            if (connector.connector.callback != null) ServiceConnector.dispatchCallback(connector.connector);
        }
    }
}
