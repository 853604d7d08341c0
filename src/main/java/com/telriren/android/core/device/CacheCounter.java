/*
 * Keeps, per namespace, a count stamped with the time it was written, plus a validity window in
 * milliseconds. Both live in preferences under keys built from a digest of the namespace. putCount
 * and putExpiryHours write the two values, getTimedCount returns the count only while its stamp is
 * inside the window, and shouldSample uses that count as a percentage chance for one random draw.
 */
package com.telriren.android.core.device;

import android.content.Context;
import android.text.TextUtils;

import com.telriren.android.common.util.PreferenceHelper;
import com.telriren.android.core.crypto.HashUtils;

import java.security.SecureRandom;
import java.util.Locale;

public class CacheCounter {
    private static final String keyPrefix;
    private static final String keySuffix;

    static {
        keyPrefix = decodeString("", 113);
        keySuffix = decodeString("", 46);
    }

    /**
     * Returns 0 when nothing is stored, the marker is missing, or the stamp is older than the
     * window. Example with the default window of 86,400,000 ms: a count of 40 stamped 7,200,000 ms
     * ago returns 40, but after 25 hours it returns 0.
     */
    public static int getTimedCount(Context context, String namespace) {
        String ret = PreferenceHelper.getString2(context, buildPrimaryKey(namespace), "");
        if (TextUtils.isEmpty(ret)) {
            return 0;
        }
        if (!ret.contains(decodeString("", 107))) {
            return 0;
        }
        int split = ret.indexOf(decodeString("", 120));
        // The reader expects the hex stamp before the split index and the decimal count starting
        // two characters after it.
        String v = ret.substring(split + 2);
        String tstr = ret.substring(0, split);
        long ts = 0;
        int c = 0;
        // A failed parse keeps the defaults: a bad stamp leaves ts at 0, so the elapsed time is
        // the whole epoch time and the window check returns 0, and a bad count yields 0.
        try {
            ts = Long.parseLong(tstr, 16);
            c = Integer.parseInt(v);
        } catch (Exception e) {
        }
        if (System.currentTimeMillis() - ts > getDailyCount(context, namespace)) {
            return 0;
        }
        return c;
    }

    public static void putCount(Context context, String namespace, long timestamp, int count) {
        PreferenceHelper.putString2(context, buildPrimaryKey(namespace), String.format(Locale.US, decodeString("", 5), Long.toHexString(timestamp), Integer.valueOf(count)));
    }

    public static int getDailyCount(Context context, String namespace) {
        // The stored window is in milliseconds, and the default is used until putExpiryHours has
        // written one.
        return PreferenceHelper.getInt2(context, buildSecondaryKey(namespace), 86400000);
    }

    public static void putExpiryHours(Context context, String namespace, int hours) {
        // The multiplication is done in int, so more than 596 hours wraps around.
        PreferenceHelper.putInt2(context, buildSecondaryKey(namespace), hours * 3600000);
    }

    private static String buildPrimaryKey(String namespace) {
        return decodeString("", 27) + HashUtils.digestText(namespace);
    }

    private static String buildSecondaryKey(String namespace) {
        return decodeString("", 31) + HashUtils.digestText(namespace);
    }

    /**
     * Draws 0 to 99, so a chance of 30 passes for 30 of the 100 values; 100 or more always passes,
     * and 0 or less never does.
     */
    private static boolean randomChance(float chance) {
        return new SecureRandom().nextInt(100) < chance;
    }

    public static boolean shouldSample(Context context, String namespace) {
        return randomChance(getTimedCount(context, namespace));
    }

    /**
     * Turns each pair of characters into one byte, using their positions in a lookup string as
     * high and low nibbles. A trailing odd character is dropped. The first byte is XORed with a
     * constant, and each later byte with the previous decoded byte and a byte derived from key.
     * Any failure is logged and yields an empty string.
     */
    private static String decodeString(String msg, int key) {
        try {
            byte[] msgBytes = new byte[(msg.length() / 2)];
            char[] msgChars = msg.toCharArray();
            for (int i = 0; i < msgBytes.length; i++) {
                msgBytes[i] = (byte) (("".indexOf(msgChars[i * 2]) << 4) | "".indexOf(msgChars[(i * 2) + 1]));
            }
            byte b = (byte) (key ^ 35);
            byte b2 = (byte) (116 ^ msgBytes[0]);
            msgBytes[0] = b2;
            for (int i2 = 1; i2 < msgBytes.length; i2++) {
                byte b3 = (byte) ((b2 ^ msgBytes[i2]) ^ b);
                msgBytes[i2] = b3;
                b2 = b3;
            }
            return new String(msgBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
