package com.drabelio.nfc;

import com.zallalio.ui.PeriodicTask;

/**
 * One tick of NFCScanActivity's PeriodicTask, run on the activity's UI thread.
 */
public final class PeriodicTaskTick implements Runnable {
    final PeriodicTask task;

    public PeriodicTaskTick(PeriodicTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ((NFCScanActivity) task.target).onTick();
    }
}
