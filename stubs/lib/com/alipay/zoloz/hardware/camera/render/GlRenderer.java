package com.alipay.zoloz.hardware.camera.render;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

/**
 * Stand-in for the face SDK's GL preview renderer (its shaders come with the SDK). render takes the
 * newest camera image and works out where the preview goes: the rotated preview scaled to cover
 * the view, its aspect ratio capped between the two limits, centred. draw clears to black for the
 * back camera and to white for the front camera (used as a fill light); flush ends the frame.
 */
public class GlRenderer {
    public Rect render(int textureId, SurfaceTexture surfaceTexture, int previewWidth, int previewHeight,
                       int width, int height, int cameraOrientation, float maxContentAspectRatio1,
                       float maxContentAspectRatio2) {
        if (surfaceTexture != null) {
            surfaceTexture.updateTexImage();
        }
        boolean rotated = cameraOrientation % 180 != 0;
        float pw = rotated ? previewHeight : previewWidth;
        float ph = rotated ? previewWidth : previewHeight;
        float ratio = ph / pw;
        float lo = Math.min(maxContentAspectRatio1, maxContentAspectRatio2);
        float hi = Math.max(maxContentAspectRatio1, maxContentAspectRatio2);
        if (lo > 0 && ratio < lo) {
            ratio = lo;
        } else if (hi > 0 && ratio > hi) {
            ratio = hi;
        }
        int contentHeight = Math.max(height, Math.round(width * ratio));
        int contentWidth = Math.round(contentHeight / ratio);
        int left = (width - contentWidth) / 2;
        int top = (height - contentHeight) / 2;
        return new Rect(left, top, left + contentWidth, top + contentHeight);
    }

    public void draw(boolean frontCamera) {
        float c = frontCamera ? 1f : 0f;
        GLES20.glClearColor(c, c, c, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    public void flush() {
        GLES20.glFlush();
    }
}
