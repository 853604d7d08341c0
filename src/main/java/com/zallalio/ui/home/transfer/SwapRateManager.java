/*
 * Holds a process-wide list of swap pairs and a timer that drives periodic rate refreshes.
 * updateRate requests the pair list through AppApi with a delegate tied to this manager.
 */
package com.zallalio.ui.home.transfer;

import com.zallalio.bean.rsp.SwapPair;
import com.zallalio.net.AppApi;
import com.zallalio.ui.PeriodicTask;
import app.util.JsonEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public enum SwapRateManager {
    instance;

    public final List<SwapPair> swapPairs = new ArrayList<>();

    private Timer timer;

    // Refreshes the swap rates right away and then every 15 seconds
    public void startRateTask() {
        // Each call creates a fresh Timer and keeps only the latest in the field, so stopRateTask
        // can cancel only that one.
        timer = new Timer();
        PeriodicTask task = new PeriodicTask(1, this);
        timer.schedule(task, 0, 1000 * 15);
    }

    public void stopRateTask() {
        if (timer != null) {
            try {
                timer.cancel();
            } catch (Exception ignored) {
            }
        }
    }

    public void updateRate() {
        AppApi api = AppApi.instance;
        Map<String, Object> map = new HashMap<>();
        // The body encodes an empty map; the reply goes to a TaggedDelegate built with action 0
        // and this manager.
        String data = JsonEncoder.instance.toJson(map);
        api.getSwapPairList(data, new TaggedDelegate(0, this));
    }
}
