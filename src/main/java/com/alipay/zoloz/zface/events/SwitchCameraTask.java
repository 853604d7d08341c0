/*
 * Asks the presenter's listener to switch to camera1, passing true, without checking the
 * presenter's active state.
 */
package com.alipay.zoloz.zface.events;

class SwitchCameraTask implements Runnable {
    final FacePresenter presenter;

    public SwitchCameraTask(FacePresenter facePresenter) {
        this.presenter = facePresenter;
    }

    @Override
    public void run() {
        this.presenter.listener.switchToCamera1(true);
    }
}
