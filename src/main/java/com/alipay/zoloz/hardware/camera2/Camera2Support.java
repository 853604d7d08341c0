/*
 * Queries CameraManager on each call to detect and reports whether any camera lists a hardware
 * level other than LEGACY.
 */
package com.alipay.zoloz.hardware.camera2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * What Camera2 offers on this device: supportNdk when some camera has a hardware level above
 * LEGACY (the NDK camera needs that).
 */
public class Camera2Support {
    public final boolean supportNdk;

    /**
     * Package-private, so code outside this package gets instances only through detect.
     */
    Camera2Support(boolean supportNdk) {
        this.supportNdk = supportNdk;
    }

    public static Camera2Support detect(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        boolean ndk = false;
        // Without a camera service the result stays false.
        if (manager != null) {
            try {
                for (String id : manager.getCameraIdList()) {
                    Integer level = manager.getCameraCharacteristics(id).get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    // One non-LEGACY camera is enough: for example, a LEGACY back camera and a
                    // FULL front camera give true.
                    if (level != null && level != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                        ndk = true;
                    }
                }
            } catch (CameraAccessException | RuntimeException e) {
                // Any access failure reports false, even when an earlier camera had already
                // matched.
                ndk = false;
            }
        }
        return new Camera2Support(ndk);
    }
}
