/*
 * Turns a command string into a method name by comparing it against a fixed set of decoded
 * constants, then makes two static reflective calls with that name. The first call passes the
 * chosen method name. The second passes the application context, a zero, a decoded string and the
 * app's version name taken from ContextHolder. Commands that match nothing are only traced. No
 * failure from either call reaches the caller.
 */
package com.telriren.mobrisk.bridge;

import android.text.TextUtils;

import com.telriren.mobrisk.util.ContextHolder;
import com.telriren.mobrisk.util.Logger;
import com.telriren.mobrisk.util.ReflectUtil;
import com.telriren.mobrisk.util.VersionInfo;

public class CaptchaDispatcher {

    // Decodes a hex string whose bytes are XOR-chained with the given key.
    private static String decodeString(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The mask mixes in the per-call key, so one routine serves every call site and each
            // literal decodes only with its own key.
            byte mask = (byte) (key ^ 0x38);
            byte previous = (byte) (bytes[0] ^ 0x71);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                // Each output byte depends on the previously decoded byte, so decoding has to run
                // forward from index zero; with an odd-length input the last hex character is
                // dropped by the halving above.
                previous = (byte) (previous ^ bytes[index] ^ mask);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void handleCommand(String cmd) {
        // A null or empty command returns before any comparison, and nothing is logged.
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        String methodName = null;
        if (cmd.equals(decodeString("", 72))) {
            methodName = decodeString("", 95);
        } else if (cmd.equals(decodeString("", 21))) {
            methodName = decodeString("", 82);
        } else if (cmd.equals(decodeString("", 119))) {
            methodName = decodeString("", 99);
        } else if (cmd.equals(decodeString("", 44))) {
            methodName = decodeString("", 106);
        } else if (cmd.equals(decodeString("", 118))) {
            methodName = decodeString("", 111);
        }
        // Only a command equal to one of the five constants sets methodName; anything else stays
        // null and goes to the trace with the raw command appended.
        if (methodName == null) {
            Logger.trace(decodeString("", 97) + cmd);
        } else {
            // Both calls share one try, so if the first throws, the second is skipped; catching
            // Throwable keeps linkage errors from the reflective lookup inside this method too.
            try {
                ReflectUtil.invokeMethod(decodeString("", 97),
                        null, decodeString("", 26),
                        methodName);
                ReflectUtil.invokeMethod(decodeString("", 9),
                        null, decodeString("", 61),
                        ContextHolder.getContext(), 0,
                        decodeString("", 47),
                        VersionInfo.getVersionName(ContextHolder.getContext()));
            } catch (Throwable ignored) {
            }
        }
    }
}
