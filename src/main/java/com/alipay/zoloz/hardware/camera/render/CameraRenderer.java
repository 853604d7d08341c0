/*
 * Wraps a GlRenderer. render passes the frame layout to it and remembers the output size, so that
 * draw can set the GL viewport before drawing and flushing.
 */
package com.alipay.zoloz.hardware.camera.render;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

public class CameraRenderer {
    private GlRenderer renderer;

    private int viewportWidth;
    private int viewportHeight;

    public CameraRenderer(Context context) {
        renderer = new GlRenderer();
    }

    public Rect render(int textureId, SurfaceTexture surfaceTexture, int previewWidth,
                       int previewHeight, int width, int height, int cameraOrientation,
                       float maxContentAspectRatio1, float maxContentAspectRatio2) {
        Rect result = renderer.render(textureId, surfaceTexture, previewWidth, previewHeight,
                width, height, cameraOrientation, maxContentAspectRatio1, maxContentAspectRatio2);
        viewportWidth = width;
        viewportHeight = height;
        return result;
    }

    /**
     * Relies on render having run first; until then both viewport fields are 0 and the viewport is
     * empty. Like any GLES call, this needs the GL context current on the calling thread.
     */
    public void draw(boolean frontCamera) {
        GLES20.glViewport(0, 0, viewportWidth, viewportHeight);
        renderer.draw(frontCamera);
        renderer.flush();
    }
}
