/*
 * Delivers one alert to the presenter's listener as an error event when run, but skips it when
 * there is no listener or the presenter is no longer active.
 */
package com.alipay.zoloz.zface.events;

import com.alipay.zoloz.zface.beans.AlertData;

class AlertEventTask implements Runnable {
    final AlertData alertData;
    final FacePresenter presenter;

    public AlertEventTask(FacePresenter facePresenter, AlertData alertData) {
        this.presenter = facePresenter;
        this.alertData = alertData;
    }

    @Override
    public void run() {
        FacePresenter facePresenter = this.presenter;
        FaceEventListener faceEventListener = facePresenter.listener;
        if (faceEventListener == null || !facePresenter.active) {
            return;
        }
        faceEventListener.onErrorEvent(this.alertData);
    }
}
