/*
 * Raises the alert that the presenter's alert factory builds for code 2 as an error event on the
 * listener, and does nothing once the presenter is inactive.
 */
package com.alipay.zoloz.zface.events;

class ErrorCode2Task implements Runnable {
    final FacePresenter presenter;

    public ErrorCode2Task(FacePresenter facePresenter) {
        this.presenter = facePresenter;
    }

    @Override
    public void run() {
        FacePresenter facePresenter = this.presenter;
        if (facePresenter.active) {
            facePresenter.listener.onErrorEvent(FacePresenter.getAlertFactory(facePresenter).createAlert(2));
        }
    }
}
