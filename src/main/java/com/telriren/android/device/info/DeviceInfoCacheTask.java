package com.telriren.android.device.info;

import android.content.Context;

/** Writes the cache's device id to its file and its setting, off the caller's thread. */
class DeviceInfoCacheTask implements Runnable {
    final DeviceInfoCache cache;
    final Context context;

    DeviceInfoCacheTask(DeviceInfoCache cache, Context context) {
        this.cache = cache;
        this.context = context;
    }

    @Override
    public void run() {
        String id = DeviceInfoCache.getCachedId(cache);
        DeviceInfoCache.saveToCache(context, id);
        DeviceInfoCache.saveDeviceId(context, id);
    }
}
