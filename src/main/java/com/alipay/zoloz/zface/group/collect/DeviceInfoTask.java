/*
 * Collects device information synchronously and releases collectLatch in the same call, then
 * records a collectDeviceInfoEnd event.
 */
package com.alipay.zoloz.zface.group.collect;

import app.task.BioServiceBinder;
import com.alipay.zoloz.zface.group.GroupContext;

import java.util.HashMap;

public class DeviceInfoTask implements CollectTask {

    private GroupContext context;

    @Override
    public void start(final GroupContext context) {
        this.context = context;
        context.collectDeviceInfo();
        // The latch drops before the end event is recorded, so a waiting thread may resume first.
        context.collectLatch.countDown();
        reportEnd("collectDeviceInfoSuccess");
    }

    private void reportEnd(String msg) {
        HashMap<String, String> extMap = BioServiceBinder.singleEntryMap("msg", msg);
        context.recordEvent("collectDeviceInfoEnd", extMap);
    }
}
