/*
 * Renders text as a 200 by 200 QR code bitmap and shows it in an ImageView, using fixed encoding
 * hints.
 */
package app.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;

public abstract class QrCodeHelper {
    /**
     * UTF-8 content, error-correction level H, and a zero quiet-zone margin so the code fills the
     * whole bitmap.
     */
    public static final EnumMap QR_HINTS;
    static {
        QR_HINTS = new EnumMap(com.google.zxing.EncodeHintType.class);
        QR_HINTS.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "utf-8");
        QR_HINTS.put(com.google.zxing.EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        QR_HINTS.put(com.google.zxing.EncodeHintType.MARGIN, Integer.valueOf(0));
    }
    public static void showQrCode(ImageView address_iv, String content) {
        Bitmap bitmap = null;
        try {
            com.google.zxing.qrcode.QRCodeWriter encoder = new com.google.zxing.qrcode.QRCodeWriter();
            com.google.zxing.common.BitMatrix bitMatrix = encoder.encode(content, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200, QR_HINTS);

            int width = 200;
            int height = 200;
            int[] pixels = new int[width * height];

            // Row-major fill: pixel (x, y) sits at index y * width + x, the layout setPixels
            // expects with a stride of width.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Dark modules become opaque black; light ones are 0, fully transparent,
                        // so the view's background shows through.
                        pixels[y * width + x] = 0xFF000000;
                    } else {
                        pixels[y * width + x] = 0;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);


        } catch (Exception e) {
            e.printStackTrace();
            // On any encoding failure the view gets a null bitmap, which clears any earlier image.
            bitmap = null;
        }
        address_iv.setImageBitmap(bitmap);
    }
}
