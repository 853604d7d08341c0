package qr.encode;

import qr.data.DataMode;

// Maps DataMode ordinals to switch case labels
public abstract class EncodingModeSwitchMap {
    /**
     * Unlisted DataMode values stay 0. Each catch lets class loading survive a missing constant.
     */
    public static final int[] $SwitchMap$qr$data$DataMode = new int[DataMode.values().length];

    static {
        try {
            $SwitchMap$qr$data$DataMode[DataMode.NUMERIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qr$data$DataMode[DataMode.ALPHANUMERIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qr$data$DataMode[DataMode.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qr$data$DataMode[DataMode.KANJI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
