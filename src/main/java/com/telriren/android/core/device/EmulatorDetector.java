package com.telriren.android.core.device;

import android.os.Build;

public class EmulatorDetector {

    private static final String tag = decodeString("", 53);

    // Hex-decodes the input and undoes a chained XOR.
    private static String decodeString(String input, int key) {
        try {
            int length = input.length() / 2;
            char[] chars = input.toCharArray();

            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int high = "".indexOf(chars[index * 2]) << 4;
                int low = "".indexOf(chars[index * 2 + 1]);
                bytes[index] = (byte) (high | low);
            }

            byte xorKey = (byte) (key ^ 0x32);
            byte previous = (byte) (bytes[0] ^ (byte) 0x55);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                byte current = bytes[index];
                previous = (byte) (previous ^ xorKey ^ current);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isEmulator() {
        return decodeString("", 123).equals(Build.PRODUCT)
                || decodeString("", 101).equals(Build.DEVICE);
    }
}
