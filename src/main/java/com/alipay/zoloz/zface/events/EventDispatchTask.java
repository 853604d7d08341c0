/*
 * Forwards one event code and its parameter map, as given, to the presenter's listener when run,
 * but only while the presenter is still active.
 */
package com.alipay.zoloz.zface.events;

import java.util.Map;

class EventDispatchTask implements Runnable {
    final int code;
    final Map params;
    final FacePresenter presenter;

    public EventDispatchTask(FacePresenter facePresenter, int i, Map map) {
        this.presenter = facePresenter;
        this.code = i;
        this.params = map;
    }

    @Override
    public void run() {
        FacePresenter facePresenter = this.presenter;
        if (facePresenter.active) {
            facePresenter.listener.onEvent(this.code, this.params);
        }
    }
}
