/*
 * TimerTask whose run picks an action by mode. Mode 0 sends a local "com.zallalio.update.rate"
 * broadcast through the MainPresenter's activity, mode 1 calls SwapRateManager.updateRate, and any
 * other mode posts a PeriodicTaskTick to the NFCScanActivity's UI thread.
 */
package com.zallalio.ui;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zallalio.ui.home.transfer.SwapRateManager;
import com.drabelio.nfc.NFCScanActivity;
import com.drabelio.nfc.PeriodicTaskTick;

import java.util.TimerTask;

public final class PeriodicTask extends TimerTask {
    /**
     * The target's runtime type must match mode, or the cast in run throws ClassCastException.
     */
    public final Object target;
    public final int mode;

    public PeriodicTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            default: {
                PeriodicTaskTick update = new PeriodicTaskTick(this);
                ((NFCScanActivity) target).runOnUiThread(update);
                break;
            }
            case 0: {
                Intent intent = new Intent("com.zallalio.update.rate");
                LocalBroadcastManager.getInstance(((MainPresenter) target).activity).sendBroadcast(intent);
                break;
            }
            case 1: {
                ((SwapRateManager) target).updateRate();
                break;
            }
        }
    }
}
