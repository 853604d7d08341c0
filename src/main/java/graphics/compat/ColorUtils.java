/*
 * Static helpers for packed ARGB color ints, built on android.graphics.Color. They convert CIE XYZ
 * values to an sRGB color, blend two colors linearly, composite one color over another with alpha,
 * and replace a color's alpha byte.
 */
package graphics.compat;

import android.graphics.Color;

/**
 * <p>A set of color-related utility methods, building upon those available in {@code Color}.</p>
 */
public abstract class ColorUtils {

    public static final ThreadLocal TEMP_STORAGE = new ThreadLocal<>();

    /**
     * Inputs are scaled so that Y = 100 is white, hence the division by 100. Each linear channel
     * then goes through the sRGB transfer curve: times 12.92 at or below 0.0031308, otherwise
     * 1.055·v^(1/2.4) − 0.055.
     */
    public static int xyzToRgb(double x, double y, double z) {
        double v = (x * 3.2406 + y * -1.5372 + z * -0.4986) / 100.0;
        double v2 = (x * -0.9689 + y * 1.8758 + z * 0.0415) / 100.0;
        double v3 = (x * 0.0557 + y * -0.204 + z * 1.057) / 100.0;
        v = v > 0.0031308 ? 1.055 * Math.pow(v, 0.4166666666666667) - 0.055 : v * 12.92;
        v2 = v2 > 0.0031308 ? 1.055 * Math.pow(v2, 0.4166666666666667) - 0.055 : v2 * 12.92;
        v3 = v3 > 0.0031308 ? 1.055 * Math.pow(v3, 0.4166666666666667) - 0.055 : v3 * 12.92;
        int a = (int) Math.round(v * 255.0);
        // Out-of-gamut inputs can push a channel below 0 or above 255, so each channel is clamped
        // before packing.
        a = a < 0 ? 0 : Math.min(a, 255);
        int a2 = (int) Math.round(v2 * 255.0);
        a2 = a2 < 0 ? 0 : Math.min(a2, 255);
        int a3 = (int) Math.round(v3 * 255.0);
        return Color.rgb(a, a2, a3 < 0 ? 0 : Math.min(a3, 255));
    }

    /**
     * 渐变色
     */
    public static int blend(float ratio, int source, int conterpart) {
        // A ratio of 0 gives source and 1 gives the counterpart, and each channel is truncated. At
        // ratio 0.5, red values 0 and 255 give 127.5, which becomes 127.
        return Color.argb((int) ((1 - ratio) * Color.alpha(source) + ratio * Color.alpha(conterpart))
                , (int) ((1 - ratio) * Color.red(source) + ratio * Color.red(conterpart))
                , (int) ((1 - ratio) * Color.green(source) + ratio * Color.green(conterpart))
                , (int) ((1 - ratio) * Color.blue(source) + ratio * Color.blue(conterpart)));

    }

    public static int compositeColors(int background, int foreground) {
        int fgAlpha = Color.alpha(foreground);
        int bgAlpha = Color.alpha(background);
        // The result alpha uses the "over" rule. Two alphas of 128 give 255 − 127·127/255 = 255 −
        // 63 = 192, and an opaque background always yields 255.
        int a = 255 - (255 - bgAlpha) * (255 - fgAlpha) / 255;
        return Color.argb(a,
                compositeChannel(Color.red(background), bgAlpha,
                        Color.red(foreground), fgAlpha, a),
                compositeChannel(Color.green(background), bgAlpha,
                        Color.green(foreground), fgAlpha, a),
                compositeChannel(Color.blue(background), bgAlpha,
                        Color.blue(foreground), fgAlpha, a));
    }

    public static int compositeChannel(int bg, int bgAlpha, int fg, int fgAlpha, int a) {
        // When both colors are fully transparent the result alpha is 0, and returning early avoids
        // dividing by zero.
        if (a == 0) return 0;
        // The foreground is weighted by its alpha and the background by its alpha times the
        // coverage the foreground leaves. The sum is divided by the result alpha to undo the
        // premultiplication.
        return (fg * 255 * fgAlpha + bg * bgAlpha * (255 - fgAlpha)) / (a * 255);
    }

    public static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // The low 24 RGB bits are kept and the top byte is replaced with the checked alpha.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
