/*
 * Hands the presenter's previewFrame to its listener, reading the field when the task runs rather
 * than when the task is created.
 */
package com.alipay.zoloz.zface.events;

class PreviewFrameTask implements Runnable {
    final FacePresenter presenter;

    public PreviewFrameTask(FacePresenter facePresenter) {
        this.presenter = facePresenter;
    }

    @Override
    public void run() {
        FacePresenter facePresenter = this.presenter;
        facePresenter.listener.onPreviewFrame(facePresenter.previewFrame);
    }
}
