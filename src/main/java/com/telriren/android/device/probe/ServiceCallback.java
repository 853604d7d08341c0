/*
 * Receives the provider itself once its setup has finished or failed.
 */
package com.telriren.android.device.probe;

public interface ServiceCallback {
    void notifyReady(ServiceProvider obj);
}
