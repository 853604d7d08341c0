/*
 * Common contract for identifier sources. Each identifier getter may return null, and
 * implementations report readiness through their callback once setExecutor is called.
 */
package com.telriren.android.device.probe;

import androidx.annotation.Nullable;

import java.util.concurrent.ThreadPoolExecutor;

public interface ServiceProvider {
    @Nullable
    String getDeviceId();

    @Nullable
    String getInstallId();

    @Nullable
    String getAdvertisingId();

    @Nullable
    String getLegacyId();

    @Nullable
    String getLogs();

    boolean isSupported();

    String getVersion();

    void setExecutor(ThreadPoolExecutor service);
}
