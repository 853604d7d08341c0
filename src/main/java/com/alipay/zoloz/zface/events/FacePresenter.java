/*
 * Runs per-frame work on the camera thread and hands results to the host by posting task objects
 * to a main-looper Handler. onCameraFrame fills groupContext.currentFrame and counts face frames.
 * startCollect then waits on the GroupContext latches on a background thread and builds an
 * UploadContent. finishWithToken and handleEvent stop the camera through the session controller,
 * which is keyed by sessionContext. The active flag gates frame handling, so init must run before
 * frames are processed, and finishSession or destroy stop further processing.
 */
package com.alipay.zoloz.zface.events;

import android.os.Handler;
import android.os.Looper;

import com.alipay.zoloz.hardware.camera.CameraFrame;
import com.alipay.zoloz.hardware.camera.widget.CameraView;
import com.alipay.zoloz.toyger.algorithm.TGFrame;
import com.alipay.zoloz.toyger.face.ToygerFaceService;
import com.alipay.zoloz.toyger.upload.UploadContent;
import com.alipay.zoloz.zface.beans.FaceRemoteConfig;
import com.alipay.zoloz.zface.executor.ZBackgroundExecutor;
import com.alipay.zoloz.zface.group.CameraControl;
import com.alipay.zoloz.zface.group.FaceReporter;
import com.alipay.zoloz.zface.group.GroupContext;
import com.alipay.zoloz.zface.group.collect.CameraCollectTask;
import com.alipay.zoloz.zface.group.collect.DeviceInfoTask;
import com.alipay.zoloz.zface.group.collect.NdkCameraTask;
import com.alipay.zoloz.zface.group.collect.ScreenCollectTask;
import com.alipay.zoloz.zface.group.collect.VideoCollectTask;
import com.alipay.zoloz.zface.photinus.PhotinusDetector;
import com.alipay.zoloz.zface.session.SessionController;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * One face check. init parses the config, opens the camera through the session controller and
 * feeds every frame to the face algorithm, the colour-flash detector and the video task. After
 * GOOD_FRAMES frames in a row with a face, the collect tasks run in the background; their
 * elements, with the best frame, go to the host as event EVENT_COLLECTED (param "uploadContent").
 * The host then calls finishWithToken, which ends the check with onFrameComplete. No face within
 * MAX_FRAMES frames raises alert 2. Listener calls come on the main thread, except changePageColor
 * (the camera thread).
 */
public class FacePresenter implements CameraControl {
    public static final int EVENT_COLLECTED = 1;
    public static final String PHOTINUS_COLOR = "#FFFFFF";
    /**
     * A face must appear in this many consecutive frames; a single frame without a face resets the
     * run.
     */
    static final int GOOD_FRAMES = 3;
    static final int MAX_FRAMES = 300;
    /**
     * Each of the two latches gets this wait, so collection can block its background thread for up
     * to 20 seconds.
     */
    static final long COLLECT_TIMEOUT_S = 10;

    FaceEventListener listener;
    /**
     * Volatile because the camera thread reads it while the host's calls clear it.
     */
    volatile boolean active;
    /**
     * This is the key for SessionController.getInstance; every start call for this check uses the
     * same value.
     */
    Object sessionContext;
    /**
     * The latest camera frame is stored before PreviewFrameTask is posted; the field is volatile
     * so a read on another thread sees the newest frame.
     */
    volatile CameraFrame previewFrame;

    private final String configText;
    private final CameraView cameraView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AlertFactory alertFactory = new AlertFactory();
    private final ToygerFaceService toyger = new ToygerFaceService();
    private final FaceReporter reporter = new FaceReporter();
    private FaceRemoteConfig config;
    private GroupContext groupContext;
    private PhotinusDetector photinus;
    private VideoCollectTask videoTask;
    private int frames;
    private int goodFrames;
    private boolean collecting;
    private String token;

    public FacePresenter(FaceEventListener faceEventListener, String configText, CameraView cameraView) {
        this.listener = faceEventListener;
        this.configText = configText;
        this.cameraView = cameraView;
    }

    static AlertFactory getAlertFactory(FacePresenter presenter) {
        return presenter.alertFactory;
    }

    protected void init() {
        config = FaceRemoteConfig.parse(configText);
        Object transactionId = config.extParams.get("transactionId");
        // The config's transactionId is used when present, otherwise a random UUID, so every check
        // has a session key.
        sessionContext = transactionId != null ? transactionId : UUID.randomUUID().toString();
        groupContext = new GroupContext(cameraView.getContext().getApplicationContext(), config, reporter,
                cameraView, this, cameraView.getSurfaceView(), toyger);
        photinus = new PhotinusDetector(listener, reporter);
        // The colour detector gets event -16 before any frame arrives; events -15 and -11 follow
        // from onCameraFrame.
        photinus.onEvent(-16, new HashMap<>());
        videoTask = new VideoCollectTask(groupContext);
        // active is set and the callback registered before the session starts, so no frame arrives
        // before groupContext, photinus and videoTask exist.
        active = true;
        cameraView.setFrameCallback(this::onCameraFrame);
        SessionController.getInstance(sessionContext).start(cameraView);
    }

    private void onCameraFrame(CameraFrame frame) {
        if (!active) {
            return;
        }
        previewFrame = frame;
        mainHandler.post(new PreviewFrameTask(this));
        TGFrame tgFrame = new TGFrame(frame.getBuffer(), frame.width, frame.height, frame.rotation);
        groupContext.currentFrame = tgFrame;
        // The video task and the colour detector see every frame, including frames after
        // collecting has started; only the face algorithm stops.
        videoTask.onCameraFrame(cameraView, tgFrame);
        photinus.onFrame(frame, tgFrame);
        if (collecting) {
            return;
        }
        // frames counts only frames checked for a face, so MAX_FRAMES means 300 checked frames.
        frames++;
        ToygerFaceService.FaceResult result = toyger.processImage(tgFrame);
        goodFrames = result.hasFace ? goodFrames + 1 : 0;
        // This runs on the first face frame of each run, so the colour event is sent again after
        // every reset.
        if (goodFrames == 1) {
            HashMap<String, Object> color = new HashMap<>();
            color.put("result", PHOTINUS_COLOR);
            photinus.onEvent(-15, color);
        }
        // Example: the sequence face, face, no face, face, face, face starts collecting on the
        // sixth frame. When GOOD_FRAMES and MAX_FRAMES are both reached on the same frame,
        // collecting wins.
        if (goodFrames >= GOOD_FRAMES) {
            collecting = true;
            photinus.onEvent(-11, new HashMap<>());
            startCollect(tgFrame);
        } else if (frames >= MAX_FRAMES) {
            handleEvent(2);
        }
    }

    private void startCollect(final TGFrame bestFrame) {
        // Runs off the camera thread because it blocks on the latches.
        ZBackgroundExecutor.execute(() -> {
            GroupContext context = groupContext;
            context.measureView();
            new DeviceInfoTask().start(context);
            new CameraCollectTask().start(context);
            new ScreenCollectTask().start(context);
            new NdkCameraTask().start(context);
            videoTask.start(context);
            boolean complete;
            try {
                // Because of &&, ndkLatch is not awaited when the first wait times out; complete
                // is then false, and the upload is still built from whatever was collected.
                complete = context.collectLatch.await(COLLECT_TIMEOUT_S, TimeUnit.SECONDS)
                        && context.ndkLatch.await(COLLECT_TIMEOUT_S, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                complete = false;
            }
            UploadContent content = new UploadContent();
            // The best frame always comes first, ahead of the collect tasks' elements.
            content.blobElems.add(toyger.getBlobManager().generateFaceElem(bestFrame, "best"));
            // Iterating a synchronized list or map requires holding its lock, which these blocks
            // take.
            synchronized (context.blobElems) {
                content.blobElems.addAll(context.blobElems);
            }
            synchronized (context.extParams) {
                for (Map.Entry<String, Object> e : context.extParams.entrySet()) {
                    content.extParams.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            content.extParams.put("frames", String.valueOf(reporter.getFrameCount()));
            // If the video task set no result, String.valueOf gives "null".
            content.extParams.put("videoResult", String.valueOf(context.videoResult));
            content.extParams.put("collectComplete", String.valueOf(complete));
            HashMap<String, Object> params = new HashMap<>();
            params.put("uploadContent", content);
            mainHandler.post(new EventDispatchTask(this, EVENT_COLLECTED, params));
        });
    }

    /**
     * Ends the check with its token (kept for getToken) and the host's extra values.
     */
    public void finishWithToken(String token, Map<String, String> map) {
        this.token = token;
        if (map != null) {
            // These values go into the config's ext params only; GroupContext copied that map
            // during init, so they never reach its map.
            config.extParams.putAll(map);
        }
        // Clearing active first stops onCameraFrame from processing frames while the camera shuts
        // down.
        active = false;
        stopCamera();
        videoTask.stopRecording();
        mainHandler.post(new FrameCompleteTask(this));
    }

    public String getToken() {
        return token;
    }

    /**
     * 2, 9 and 10 raise their alerts; any other code goes to the host as an event.
     */
    public void handleEvent(int code) {
        switch (code) {
            case 2:
                mainHandler.post(new ErrorCode2Task(this));
                // The camera is stopped for alerts 2 and 9 but not for 10.
                stopCamera();
                break;
            case 9:
                mainHandler.post(new ErrorCode9Task(this));
                stopCamera();
                break;
            case 10:
                mainHandler.post(new ErrorCode10Task(this));
                break;
            default:
                mainHandler.post(new EventDispatchTask(this, code, null));
        }
    }

    public void stopCamera() {
        // The stop task runs on the calling thread instead of being posted.
        new StopSessionTask(this).run();
    }

    public FaceRemoteConfig getConfig() {
        return config;
    }

    public void finishSession() {
        active = false;
        stopCamera();
    }

    public void destroy() {
        finishSession();
        cameraView.setFrameCallback(null);
        // videoTask is null if init never ran.
        if (videoTask != null) {
            videoTask.stopRecording();
        }
    }

    /**
     * The camera is opened again and, when asked, the host is told it now runs on camera 1.
     */
    @Override
    public void switchToCamera1(boolean notifyHost) {
        // Restarts the session under the same session key on the same view.
        SessionController.getInstance(sessionContext).start(cameraView);
        if (notifyHost) {
            mainHandler.post(new SwitchCameraTask(this));
        }
    }

    @Override
    public void releaseCameraView() {
        cameraView.stopPreview();
    }
}
