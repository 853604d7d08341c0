package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.core.device.EnvironmentReporter;
import com.telriren.android.device.probe2.ItemLists;
import com.telriren.android.shell.TDOption;

// Suspicious files, hook frameworks and open fds, from EnvironmentReporter.
final class EnvironmentCollector {
    private EnvironmentCollector() {
    }

    static String collect(Context context, TDOption options, ItemLists blockList, String partnerCode) {
        try {
            String report = EnvironmentReporter.getInstance().buildReport(context);
            return report == null ? "" : report;
        } catch (Throwable e) {
            return "";
        }
    }
}
