/*
 * Builds FaceElem records typed "face" with the caller's subType, compressing either a Bitmap or
 * an NV21 TGFrame to JPEG at QUALITY.
 */
package com.alipay.zoloz.toyger.blob;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.alipay.zoloz.toyger.algorithm.TGFrame;
import com.alipay.zoloz.toyger.blob.model.FaceElem;

import java.io.ByteArrayOutputStream;

/**
 * Turns captured images into face elements: JPEG at QUALITY.
 */
public class BlobManager {
    static final int QUALITY = 90;

    public FaceElem generateFaceElem(Bitmap bitmap, String subType) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        return faceElem(out.toByteArray(), subType);
    }

    public FaceElem generateFaceElem(TGFrame frame, String subType) {
        // Reading through a duplicate leaves the frame buffer's position unchanged, so the same
        // frame can be encoded again; the copy holds only the bytes between position and limit.
        byte[] nv21 = new byte[frame.rgbData.remaining()];
        frame.rgbData.duplicate().get(nv21);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The null strides make YuvImage assume tightly packed rows of width bytes.
        new YuvImage(nv21, ImageFormat.NV21, frame.width, frame.height, null)
                .compressToJpeg(new Rect(0, 0, frame.width, frame.height), QUALITY, out);
        byte[] jpeg = out.toByteArray();
        // A platform without a JPEG encoder gives nothing: the raw NV21 bytes are sent instead.
        return faceElem(jpeg.length > 0 ? jpeg : nv21, subType);
    }

    private static FaceElem faceElem(byte[] content, String subType) {
        FaceElem elem = new FaceElem();
        elem.type = "face";
        elem.subType = subType;
        elem.content = content;
        return elem;
    }
}
