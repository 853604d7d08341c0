/*
 * Picks preview sizes and camera ids for the legacy camera API. chooseSize and chooseFallbackSize
 * sort the caller's candidate list in place with SizeComparator, smallest first, and then pick
 * from it by bounds and aspect ratio. selectCameraParams takes the first camera with the wanted
 * facing and records counts and ids in the params info map. On devices reporting more than two
 * cameras, it may switch to the same-facing camera with the largest physical sensor, found through
 * Camera2.
 */
package com.alipay.zoloz.hardware.camera.preview;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.SizeF;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.zoloz.hardware.camera.model.CameraParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class CameraSizeSelector {
    /**
     * Created lazily in getInstance, which is synchronized so that concurrent first calls still
     * create a single instance.
     */
    private static CameraSizeSelector instance;
    private SizeComparator sizeComparator = new SizeComparator();

    public synchronized static CameraSizeSelector getInstance() {
        if (instance == null) {
            instance = new CameraSizeSelector();
        }
        return instance;
    }

    /**
     * After sorting, keeps the sizes whose width and height both lie between maxPreviewWidth and
     * maxPreviewHeight inclusive, because SizeFilter is built with maxPreviewHeight as its upper
     * bound and maxPreviewWidth as its lower. If none pass, the largest candidate is returned.
     */
    public Camera.Size chooseSize(List<Camera.Size> choices, float requestAspectRatio,
                           int maxPreviewWidth, int maxPreviewHeight) {
        if (choices == null) {
            return null;
        }

        Collections.sort(choices, sizeComparator);

        List<Camera.Size> filterSize = filter(choices, new SizeFilter(this, maxPreviewHeight,
                maxPreviewWidth));

        if (filterSize.isEmpty()) {
            return choices.get(choices.size() - 1);
        }

        // Scans from the largest kept size down and returns the first whose ratio, taken either
        // way round, is within 0.2 of the request. For 1.333, 1280x720 (1.778) fails and 960x720
        // (1.333) passes. If none match, the largest kept size wins.
        for (int i = filterSize.size() - 1; i >= 0; --i) {
            Camera.Size size = filterSize.get(i);
            float aspectRatio = (float) size.width / (float) size.height;
            if (Math.min(Math.abs(aspectRatio - requestAspectRatio), Math.abs((float) size.height / (float) size.width - requestAspectRatio)) <= 0.2f) {
                return size;
            }
        }

        return filterSize.get(filterSize.size() - 1);
    }

    private static <T> List<T> filter(List<T> filter, CornerSize<T> filterBy) {
        List<T> newSize = new ArrayList<T>();
        for (T size : filter) {
            if (filterBy.accept(size)) {
                newSize.add(size);
            }
        }
        return newSize;
    }


    /**
     * Returns the smallest size that is at least maxPreviewWidth by maxPreviewHeight, or the
     * largest size when none is that big. Null or empty input gives null.
     */
    public Camera.Size chooseFallbackSize(List<Camera.Size> choices, int maxPreviewWidth, int maxPreviewHeight) {
        if (choices == null || choices.isEmpty()) {
            return null;
        }

        Collections.sort(choices, sizeComparator);
        Camera.Size fallbackSize = null;
        for (Camera.Size size : choices) {
            if (size.width >= maxPreviewWidth && size.height >= maxPreviewHeight) {
                fallbackSize = size;
                BioLog.i("PreviewSize:w = " + size.width + "h = " + size.height);
                break;
            }
        }
        if (fallbackSize == null && choices.size() >= 1) {
            return choices.get(choices.size() - 1);
        }
        return fallbackSize;
    }

    private CameraSizeSelector() {

    }

    /**
     * Orders by width ascending, then by height; equal width and height give 0.
     */
    public class SizeComparator implements Comparator {

        public int compareSizes(Camera.Size lhs, Camera.Size rhs) {
            if (lhs.width == rhs.width) {
                return lhs.height - rhs.height;
            }
            return lhs.width > rhs.width ? 1 : -1;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareSizes((Camera.Size) lhs, (Camera.Size) rhs);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static class CameraItem implements Comparable {
        int cameraId;
        SizeF mSizeF;

        public CameraItem(int cId, SizeF sizeF) {
            cameraId = cId;
            mSizeF = sizeF;

        }

        // Larger sensor area first; equal areas ordered by camera id
        public int compareArea(@NonNull CameraItem lhs) {
            // A positive diff means the other camera's sensor is larger, so this one sorts after
            // it.
            long diff = lhs.getArea() - this.getArea();

            if (diff == 0) {
                return cameraId - lhs.cameraId;
            } else if (diff > 0) {
                return 1;
            } else {
                return -1;
            }

        }


        @Override
        public int compareTo(@NonNull Object o) {
            return compareArea((CameraItem) o);
        }

        /**
         * The millimetre dimensions are each scaled by 100000 before the float product is cast to
         * long, so a 4.0 by 3.0 sensor gives 120000000000.
         */
        public long getArea() {
            return (long) (mSizeF.getWidth() * 100000 * mSizeF.getHeight() * 100000);
        }

        @Override
        public String toString() {
            return "CameraItem{" +
                    "cameraId=" + cameraId +
                    ", mSizeF=" + mSizeF +
                    '}';
        }
    }

    /**
     * With two or fewer cameras, the first camera of the wanted facing is used as it is, and -1 is
     * stored when none is found. The info map receives the count, the facing, the chosen id and
     * one entry per camera from buildCameraInfoMap.
     */
    public static CameraParams selectCameraParams(Context context, int cameraFacing, int cameraNumbers) {
        CameraParams params = new CameraParams();
        params.info.put("cameraNumbers", String.valueOf(cameraNumbers));
        params.info.put("cameraFacing", cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? "back" : "front");
        int selectId = cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? findBackCameraId() : findFrontCameraId();
        params.info.put("selectCameraId", String.valueOf(selectId));
        params.info.putAll(buildCameraInfoMap());
        params.cameraId = selectId;
        if (cameraNumbers <= 2) {
            return params;
        }
        return selectCameraParamsByApi(context, selectId, cameraFacing, cameraNumbers, params);
    }

    /**
     * Lists the Camera2 cameras with the wanted facing, sorts them by sensor area and records each
     * as sensorItemN. The largest-sensor camera replaces the chosen id only when its id is below
     * cameraNumbers; otherwise selectId stays. Any exception is logged and params return with the
     * legacy id. This includes an empty list at get(0), a null facing and a non-numeric id.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static CameraParams selectCameraParamsByApi(Context context, int selectId, int cameraFacing, int cameraNumbers, CameraParams params) {

        try {
            int tfacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String[] ids = manager.getCameraIdList();
            ArrayList<CameraItem> cameras = new ArrayList<>();
            for (String id : ids) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                int wise = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (wise == tfacing) {
                    SizeF physicalSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                    cameras.add(new CameraItem(Integer.parseInt(id), physicalSize));
                }
            }

            Collections.sort(cameras);
            for (int i = 0; i < cameras.size(); i++) {
                params.info.put("sensorItem" + i, cameras.get(i).toString());
            }
            if (cameras.get(0).cameraId >= cameraNumbers) {
                params.info.put("cameraID >= cameraNumber, adjust:", String.valueOf(selectId));
                return params;
            }
            params.cameraId = cameras.get(0).cameraId;
            params.info.put("cameraID < cameraNumber, adjust:", String.valueOf(params.cameraId));
            return params;
        } catch (Exception e) {
            BioLog.e(e);
        }
        return params;
    }


    /**
     * Returns the index of the first back-facing camera, or -1 when there is none or the query
     * throws.
     */
    public static int findBackCameraId() {
        try {
            int numberOfCameras = Camera.getNumberOfCameras();
            int cameraId = -1;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
            return cameraId;
        } catch (Throwable e) {

        }
        return -1;
    }

    public static int getFrontCameraId() {
        return findFrontCameraId();
    }

    /**
     * Runs the same scan as findBackCameraId for the front facing; getFrontCameraId exposes it.
     */
    private static int findFrontCameraId() {
        try {
            int numberOfCameras = Camera.getNumberOfCameras();
            int cameraId = -1;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                    break;
                }
            }
            return cameraId;
        } catch (Throwable e) {
        }
        return -1;
    }

    /**
     * Any facing other than back is recorded as front. A failure partway through returns the
     * entries gathered so far.
     */
    private static HashMap<String, String> buildCameraInfoMap() {
        HashMap<String, String> cameraInfoMap = new HashMap<>();
        try {
            int numberOfCameras = Camera.getNumberOfCameras();
            cameraInfoMap.put("cameraCnt", String.valueOf(numberOfCameras));
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraInfoMap.put("backCamera_" + i, String.valueOf(i));
                } else {
                    cameraInfoMap.put("frontCamera_" + i, String.valueOf(i));
                }
            }
        } catch (Throwable e) {
        }

        return cameraInfoMap;
    }
}
