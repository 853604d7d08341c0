/*
 * Base class for providers whose values come from a bound Android service. setExecutor stores the
 * executor and starts bind. bind gets the intent from the subclass and binds with auto-create, and
 * on connection the listener submits onServiceBound to the executor. The static dispatch methods
 * let the listener and task reach the private notifyCallback and submitTask.
 */
package com.telriren.android.device.probe;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class ServiceConnector extends ServiceBase {

    private ServiceConnection connection;
    private ThreadPoolExecutor executor = null;

    public static void dispatchCallback(ServiceConnector connector) {
        connector.notifyCallback();
    }

    public static void dispatchTask(ServiceConnector connector, Runnable runnable) {
        connector.submitTask(runnable);
    }

    private void notifyCallback() {
        if (callback != null) {
            callback.notifyReady(this);
        }
    }

    private void submitTask(Runnable runnable) {
        if (executor == null) {
            // If no executor was stored, for example because null was passed, one is created on
            // first use and sized to the processor count.
            executor = new ScheduledThreadPoolExecutor(Runtime.getRuntime().availableProcessors());
        }
        executor.submit(runnable);
    }

    public void setExecutor(ThreadPoolExecutor executor) {
        this.executor = executor;
        // Binding starts only here, not in the constructor.
        bind();
    }

    public ServiceConnector(Context context, ServiceCallback callback) {
        super(context, callback);
    }

    public ServiceConnection createConnection() {
        return new ServiceConnectionListener(this);
    }

    public abstract Intent createIntent();

    public abstract void onServiceBound(ComponentName componentName, IBinder binder);

    public void bind() {
        try {
            Intent intent = createIntent();
            this.connection = createConnection();
            // A false return means the bind did not succeed, so the callback fires at once.
            // Exceptions from createIntent or bindService are swallowed and do not fire the
            // callback.
            if (!this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE)) {
                this.notifyCallback();
            }
        } catch (Throwable ignored) {

        }
    }
}
