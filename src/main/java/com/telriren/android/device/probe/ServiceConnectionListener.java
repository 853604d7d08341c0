/*
 * Adapts Android's ServiceConnection to a ServiceConnector. The connection result is not handled
 * on the calling thread. It is wrapped in a task and handed to the connector's executor.
 */
package com.telriren.android.device.probe;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class ServiceConnectionListener implements ServiceConnection {

    final ServiceConnector connector;

    public ServiceConnectionListener(ServiceConnector connector) {
        this.connector = connector;
    }

    public void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        ServiceConnector connector = this.connector;
        ServiceConnector.dispatchTask(connector, new ServiceConnectedTask(this, componentName, binder));
    }

    /**
     * Disconnection is ignored, so the connector is never told when the service goes away.
     */
    public void onServiceDisconnected(ComponentName name) {

    }
}
