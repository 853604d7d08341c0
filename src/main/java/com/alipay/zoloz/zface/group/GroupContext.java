package com.alipay.zoloz.zface.group;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.alipay.zoloz.hardware.camera.CameraSource;
import com.alipay.zoloz.toyger.algorithm.TGFrame;
import com.alipay.zoloz.toyger.blob.model.BlobElem;
import com.alipay.zoloz.toyger.face.ToygerFaceService;
import com.alipay.zoloz.zface.beans.FaceRemoteConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * What the collect tasks of one face check share: the camera, the latest algorithm frame, the
 * config and its ext params, and the elements collected. collectLatch counts the COLLECT_TASKS
 * tasks (device info, camera, screen, video), ndkLatch the NDK camera task.
 */
public class GroupContext {
    public static final int COLLECT_TASKS = 4;

    public final CountDownLatch collectLatch = new CountDownLatch(COLLECT_TASKS);
    public final CountDownLatch ndkLatch = new CountDownLatch(1);
    public final Map<String, Object> extParams;
    public final List<BlobElem> blobElems = Collections.synchronizedList(new ArrayList<>());
    public final Context appContext;
    public final CameraSource camera;
    public final CameraControl cameraControl;
    public final View cameraSurface;
    public final ToygerFaceService toyger;
    public int viewWidth;
    public int viewHeight;
    public volatile TGFrame currentFrame;
    public volatile String videoResult;
    private final FaceRemoteConfig config;
    private final FaceReporter reporter;

    public GroupContext(Context appContext, FaceRemoteConfig config, FaceReporter reporter, CameraSource camera,
                        CameraControl cameraControl, View cameraSurface, ToygerFaceService toyger) {
        this.appContext = appContext;
        this.config = config;
        this.extParams = Collections.synchronizedMap(new HashMap<>(config.extParams));
        this.reporter = reporter;
        this.camera = camera;
        this.cameraControl = cameraControl;
        this.cameraSurface = cameraSurface;
        this.toyger = toyger;
        measureView();
    }

    /**
     * Takes the camera surface's current size (at least 1x1, before layout too).
     */
    public void measureView() {
        viewWidth = Math.max(cameraSurface.getWidth(), 1);
        viewHeight = Math.max(cameraSurface.getHeight(), 1);
    }

    public FaceRemoteConfig getProtocol() {
        return config;
    }

    public FaceRemoteConfig getConfig() {
        return config;
    }

    public void recordEvent(String name, HashMap<String, String> params) {
        reporter.reportEvent(name, params);
    }

    /**
     * The camera's settings go back to defaults once all capture groups are taken.
     */
    public void onCameraCollectEnd() {
        camera.setCameraParams(Collections.emptyList());
    }

    public void collectDeviceInfo() {
        extParams.put("deviceModel", Build.MODEL);
        extParams.put("deviceBrand", Build.BRAND);
        extParams.put("osVersion", Build.VERSION.RELEASE);
        extParams.put("sdkInt", String.valueOf(Build.VERSION.SDK_INT));
    }

    /**
     * Adds the latest algorithm frame as an element of the given frame type.
     */
    public void collectFrame(String frameType, Map extParams) {
        TGFrame frame = currentFrame;
        if (frame != null) {
            blobElems.add(toyger.getBlobManager().generateFaceElem(frame, frameType));
            extParams.put(frameType + "_timestamp", String.valueOf(System.currentTimeMillis()));
        }
    }

    public void collectNdkCamera(Map extParams) {
        collectFrame("ndkCamera", extParams);
    }
}
