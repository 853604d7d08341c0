package qr.encode;

import com.google.zxing.qrcode.decoder.Mode;

// Maps Mode ordinals to switch case labels
public abstract class EncodingModeSwitchMap {
    /**
     * Unlisted Mode values stay 0. Each catch lets class loading survive a missing constant.
     */
    public static final int[] $SwitchMap$qr$data$DataMode = new int[Mode.values().length];

    static {
        try {
            $SwitchMap$qr$data$DataMode[Mode.NUMERIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qr$data$DataMode[Mode.ALPHANUMERIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qr$data$DataMode[Mode.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qr$data$DataMode[Mode.KANJI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
