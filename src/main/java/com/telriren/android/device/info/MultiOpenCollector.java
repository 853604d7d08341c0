package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.core.device.AppRuntimeInfo;
import com.telriren.android.device.probe2.ItemLists;
import com.telriren.android.shell.TDOption;

import org.json.JSONObject;

// App-cloning signs: the files dir path and the process uid (clones run under another user/path).
final class MultiOpenCollector {
    private MultiOpenCollector() {
    }

    static String collect(Context context, ItemLists blockList, TDOption options) {
        JSONObject multiOpen = new JSONObject();
        try {
            multiOpen.put("filesDir", DeviceInfoUtil.getFilesDirPath(context));
            multiOpen.put("uid", AppRuntimeInfo.getProcessUid());
        } catch (Throwable e) {
        }
        return multiOpen.toString();
    }
}
