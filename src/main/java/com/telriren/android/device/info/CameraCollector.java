package com.telriren.android.device.info;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import org.json.JSONArray;

// The cameras' lens facings (0 front, 1 back, 2 external), one per camera.
final class CameraCollector {
    private CameraCollector() {
    }

    static String collect(Context context) {
        JSONArray facings = new JSONArray();
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                facings.put(facing == null ? -1 : facing);
            }
        } catch (Throwable e) {
        }
        return facings.toString();
    }
}
