/*
 * Tells the presenter's listener that a frame is complete, always passing true, without checking
 * whether the presenter is active.
 */
package com.alipay.zoloz.zface.events;

class FrameCompleteTask implements Runnable {
    final FacePresenter presenter;

    public FrameCompleteTask(FacePresenter facePresenter) {
        this.presenter = facePresenter;
    }

    @Override
    public void run() {
        this.presenter.listener.onFrameComplete(true);
    }
}
