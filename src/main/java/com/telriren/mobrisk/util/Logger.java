/*
 * Provides static debug, info and trace entry points governed by the public debugEnabled switch.
 * debug and trace do their work only when the switch is true, while info always does. Each entry
 * point, and the tag field, calls the class's own decode with a fixed key.
 */
package com.telriren.mobrisk.util;

public class Logger {

    private static final String tag = decode("", 88);
    /**
     * Public and mutable; it starts false, so debug and trace are skipped until a caller sets it.
     */
    public static boolean debugEnabled = false;

    public static void debug(String msg) {
        if (debugEnabled) {
            decode("", 21);
        }
    }

    public static void info(String msg) {
        decode("", 110);
    }

    public static void trace(String msg) {
        if (debugEnabled) {
            decode("", 54);
        }
    }

    // Decodes a hex-encoded, XOR-chained string
    private static String decode(String s, int y) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] code = new byte[length];
            for (int i = 0; i < length; i++) {
                code[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            // xor
            byte M = (byte) (y ^ 0x61);
            byte L = (byte) (0x7e ^ code[0]);
            code[0] = L;
            for (int i = 1; i < length; i++) {
                byte LT = (byte) (code[i] ^ M);
                L = (byte) (LT ^ L);
                code[i] = L;
            }
            return new String(code, "");

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
