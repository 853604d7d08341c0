/*
 * Runs submitted tasks one at a time, in the order they arrive, on one daemon thread named
 * "sec-sdk-bg", so queued work does not keep the process alive. getInstance returns the single
 * shared instance.
 */
package com.alipay.alipaysecuritysdk.modules.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread shared by the security modules' side tasks.
 */
public class BackgroundTaskExecutor {
    private static final BackgroundTaskExecutor INSTANCE = new BackgroundTaskExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sec-sdk-bg");
        t.setDaemon(true);
        return t;
    });

    public static BackgroundTaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
