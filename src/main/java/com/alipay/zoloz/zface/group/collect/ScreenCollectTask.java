/*
 * Captures the camera preview surface into a bitmap when the ext params ask for a screen element.
 * PixelCopy finishes the copy in PixelCopyListener, which adds the blob and releases collectLatch.
 * The skip and error paths release the latch here instead.
 */
package com.alipay.zoloz.zface.group.collect;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.PixelCopy;

import app.task.BioServiceBinder;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.zoloz.hardware.camera.impl.params.CameraParamsHelper;
import com.alipay.zoloz.hardware.camera.widget.CameraSurfaceView;
import com.alipay.zoloz.zface.group.GroupContext;

import java.util.HashMap;
import java.util.Map;

public class ScreenCollectTask implements CollectTask {

    private GroupContext context;

    // Accessor used by PixelCopyListener
    public static void reportEndOf(ScreenCollectTask task, String msg) {
        task.reportEnd(msg);
    }

    @Override
    public void start(final GroupContext context) {
        collectScreen(context);
    }

    private void reportEnd(String msg) {
        HashMap<String, String> extMap = BioServiceBinder.singleEntryMap("msg", msg);
        context.recordEvent("collectScreenTaskEnd", extMap);
    }

    @SuppressLint("NewApi")
    public void collectScreen(GroupContext context) {
        Map<String, Object> extMap = context.extParams;
        // This is set before any reportEnd call, because reportEnd reads this field.
        this.context = context;
        boolean hasScreen = CameraParamsHelper.hasScreen(extMap);
        // Only a CameraSurfaceView is handed to PixelCopy; any other surface is treated as nothing
        // to collect.
        if (hasScreen && context.cameraSurface instanceof CameraSurfaceView) {
            CameraSurfaceView surfaceView = (CameraSurfaceView) context.cameraSurface;
            // viewWidth and viewHeight must be positive, because createBitmap rejects zero or
            // negative sizes.
            Bitmap bitmap = Bitmap.createBitmap(context.viewWidth, context.viewHeight,
                    Bitmap.Config.RGB_565);
            try {
                // The callback runs on the surface view's handler thread. The NewApi suppression
                // assumes API level 24 or later, where PixelCopy exists.
                PixelCopy.request(surfaceView, bitmap, new PixelCopyListener(this, context, bitmap, extMap),
                        surfaceView.getHandler());
            } catch (Exception e) {
                BioLog.e(e);
                reportEnd("collect screen failure: " + e.getMessage());
                context.collectLatch.countDown();
            }
        } else {
            reportEnd("not need to collect screen");
            context.collectLatch.countDown();
        }
    }
}
