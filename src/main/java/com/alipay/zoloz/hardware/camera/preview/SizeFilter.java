/*
 * Accepts a camera size only when both its width and its height lie within minSize to maxSize,
 * inclusive. chooseSize uses it to bound preview candidates.
 */
package com.alipay.zoloz.hardware.camera.preview;

import android.hardware.Camera;

class SizeFilter implements CornerSize<Camera.Size> {
    final CameraSizeSelector selector;
    final int maxSize;
    final int minSize;

    public SizeFilter(CameraSizeSelector selector, int maxSize, int minSize) {
        this.selector = selector;
        this.maxSize = maxSize;
        this.minSize = minSize;
    }

    @Override
    public boolean accept(Camera.Size item) {
        // With bounds 720 to 1280, a 1280x720 size passes and a 1920x1080 size fails on width.
        if (item.width > maxSize) {
            return false;
        } else if (item.height > maxSize) {
            return false;
        } else if (item.width < minSize) {
            return false;
        } else if (item.height < minSize) {
            return false;
        }
        return true;
    }
}
