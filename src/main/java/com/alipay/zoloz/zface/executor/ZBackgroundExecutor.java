/*
 * Provides one shared scheduled pool of two daemon threads for face-check background work; tasks
 * beyond two wait in the pool's queue, and the daemon threads don't keep the process alive.
 */
package com.alipay.zoloz.zface.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Background threads of the face check (collect tasks, uploads, recorder stop).
 */
public class ZBackgroundExecutor {
    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "zface-bg");
        t.setDaemon(true);
        return t;
    });

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void executeDelayed(Runnable task, long delayMs) {
        EXECUTOR.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
