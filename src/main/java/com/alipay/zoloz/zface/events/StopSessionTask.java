/*
 * Stops the SessionController instance for the presenter's session context, looking that instance
 * up only when the task runs.
 */
package com.alipay.zoloz.zface.events;

import com.alipay.zoloz.zface.session.SessionController;

class StopSessionTask implements Runnable {
    final FacePresenter presenter;

    public StopSessionTask(FacePresenter facePresenter) {
        this.presenter = facePresenter;
    }

    @Override
    public void run() {
        SessionController.getInstance(this.presenter.sessionContext).stop();
    }
}
