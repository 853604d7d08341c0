package com.alipay.zoloz.hardware.camera.widget;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Stand-in for the face SDK's camera preview surface: a plain SurfaceView (no camera draws into it
 * here; CameraView makes the frames).
 */
public class CameraSurfaceView extends SurfaceView {
    public CameraSurfaceView(Context context) {
        super(context);
    }
}
