package com.alipay.zoloz.hardware.camera.preview;

/**
 * A filter over candidate camera sizes: accept keeps an item.
 */
public interface CornerSize<T> {
    boolean accept(T item);
}
