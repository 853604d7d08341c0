package com.telriren.android.device.info;

import android.content.Context;

class StringArrayFillTask implements Runnable {
    final String[] values;
    final Context context;

    public StringArrayFillTask(String[] values, Context context) {
        this.values = values;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.values[3] = DeviceInfoCollector.getProtectedValue(this.context);
    }
}
