/*
 * Keeps one controller per session context in a static map that is guarded by the class lock,
 * while each instance guards its camera with its own lock. getInstance creates or reuses the
 * controller, start stores the camera and starts its preview, and stop stops the preview and
 * removes the controller. After that, getInstance for the same context builds a new one.
 */
package com.alipay.zoloz.zface.session;

import com.alipay.zoloz.hardware.camera.widget.CameraView;

import java.util.HashMap;
import java.util.Map;

/**
 * One controller per face-check session (by its session context): it owns the session's camera
 * and stops it, ending the session.
 */
public class SessionController {
    /**
     * Keys are matched by the context's equals and hashCode.
     */
    private static final Map<Object, SessionController> CONTROLLERS = new HashMap<>();

    private final Object sessionContext;
    private CameraView camera;

    private SessionController(Object sessionContext) {
        this.sessionContext = sessionContext;
    }

    public static synchronized SessionController getInstance(Object sessionContext) {
        SessionController controller = CONTROLLERS.get(sessionContext);
        if (controller == null) {
            controller = new SessionController(sessionContext);
            CONTROLLERS.put(sessionContext, controller);
        }
        return controller;
    }

    public synchronized void start(CameraView camera) {
        this.camera = camera;
        camera.startPreview();
    }

    public void stop() {
        CameraView cameraView;
        // The camera is swapped out under the lock and stopped outside it, so a second stop finds
        // null and does nothing.
        synchronized (this) {
            cameraView = camera;
            camera = null;
        }
        if (cameraView != null) {
            cameraView.stopPreview();
        }
        synchronized (SessionController.class) {
            CONTROLLERS.remove(sessionContext);
        }
    }
}
