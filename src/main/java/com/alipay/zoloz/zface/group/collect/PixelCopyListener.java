/*
 * Receives the result of a PixelCopy request made for ScreenCollectTask. On success it turns the
 * copied bitmap into a face element tagged "screen", adds it to the context's blob list and writes
 * a screen timestamp into the shared params map. On either outcome it reports the end with a
 * status message and counts down the collect latch.
 */
package com.alipay.zoloz.zface.group.collect;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.alipay.zoloz.toyger.blob.model.FaceElem;
import com.alipay.zoloz.zface.group.GroupContext;

import java.util.Map;

class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    final ScreenCollectTask task;
    final GroupContext context;
    final Bitmap bitmap;
    final Map params;

    public PixelCopyListener(ScreenCollectTask task, GroupContext context, Bitmap bitmap, Map params) {
        this.task = task;
        this.context = context;
        this.bitmap = bitmap;
        this.params = params;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        // The status code is only appended on failure, giving e.g. "collect screen fail: 3 ".
        String msg = copyResult == PixelCopy.SUCCESS ? "collect screen success: " : "collect screen fail: " + copyResult + " ";
        if (copyResult == PixelCopy.SUCCESS) {
            FaceElem screenElem = context.toyger.getBlobManager().generateFaceElem(bitmap, "screen");
            context.blobElems.add(screenElem);
            params.put("screen_timestamp", String.valueOf(System.currentTimeMillis()));
        }
        ScreenCollectTask.reportEndOf(task, msg);
        // Counted down after success and failure alike, so waiters on the latch are released
        // either way.
        context.collectLatch.countDown();
    }
}
