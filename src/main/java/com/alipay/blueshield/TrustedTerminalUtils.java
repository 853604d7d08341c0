package com.alipay.blueshield;

import java.util.Random;

/**
 * Decides which module calls go to the performance log: every failure, and one success in
 * SUCCESS_SAMPLE_RATE.
 */
public class TrustedTerminalUtils {
    static final int SUCCESS_SAMPLE_RATE = 100;
    private static final Random RANDOM = new Random();

    public static boolean shouldSample(int ret) {
        return ret != 0 || RANDOM.nextInt(SUCCESS_SAMPLE_RATE) == 0;
    }
}
