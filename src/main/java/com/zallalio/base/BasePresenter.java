/*
 * Lifecycle-aware presenter that holds its view only through a WeakReference. onCreate clears
 * destroyed; onDestroy sets it, clears the reference and sets viewRef to null. After that, getView
 * throws NullPointerException, so callers must check destroyed first.
 */
package com.zallalio.base;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends BaseView> implements androidx.lifecycle.DefaultLifecycleObserver {
    public boolean destroyed = false;
    public WeakReference viewRef;

    public final V getView() {
        // Returns null if the view has already been garbage-collected.
        return (V) this.viewRef.get();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        this.destroyed = true;
        WeakReference weakReference = this.viewRef;
        if (weakReference != null) {
            weakReference.clear();
            this.viewRef = null;
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        this.destroyed = false;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
