package com.alipay.zoloz.toyger.face;

import com.alipay.zoloz.toyger.algorithm.TGFrame;
import com.alipay.zoloz.toyger.blob.BlobManager;

/**
 * Stand-in for the Toyger face algorithm (a native library of the face SDK). It looks only at the
 * luma plane of an NV21 frame: the centre ellipse (where the face guide is) against the border.
 * A face is taken as present when the centre is in a usable brightness range and stands out from
 * the border by at least MIN_CONTRAST; quality grows with that contrast.
 */
public class ToygerFaceService {
    static final int MIN_CONTRAST = 25;
    static final int MIN_BRIGHTNESS = 40;
    static final int MAX_BRIGHTNESS = 230;

    private final BlobManager blobManager = new BlobManager();

    public BlobManager getBlobManager() {
        return blobManager;
    }

    public FaceResult processImage(TGFrame frame) {
        int w = frame.width, h = frame.height;
        long centreSum = 0, borderSum = 0;
        int centreCount = 0, borderCount = 0;
        double cx = w / 2.0, cy = h / 2.0, rx = w * 0.3, ry = h * 0.35;
        for (int y = 0; y < h; y += 2) {
            for (int x = 0; x < w; x += 2) {
                int luma = frame.rgbData.get(y * w + x) & 0xff;
                double dx = (x - cx) / rx, dy = (y - cy) / ry;
                if (dx * dx + dy * dy <= 1) {
                    centreSum += luma;
                    centreCount++;
                } else {
                    borderSum += luma;
                    borderCount++;
                }
            }
        }
        int centre = centreCount == 0 ? 0 : (int) (centreSum / centreCount);
        int border = borderCount == 0 ? 0 : (int) (borderSum / borderCount);
        int contrast = Math.abs(centre - border);
        boolean hasFace = centre >= MIN_BRIGHTNESS && centre <= MAX_BRIGHTNESS && contrast >= MIN_CONTRAST;
        return new FaceResult(hasFace, centre, Math.min(1f, contrast / 100f));
    }

    /**
     * The algorithm's verdict on one frame.
     */
    public static class FaceResult {
        public final boolean hasFace;
        public final int brightness;
        public final float quality;

        FaceResult(boolean hasFace, int brightness, float quality) {
            this.hasFace = hasFace;
            this.brightness = brightness;
            this.quality = quality;
        }
    }
}
