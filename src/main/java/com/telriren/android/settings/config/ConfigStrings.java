/*
 * Holds a table of string constants, most of them built once while the class is initialized by a
 * private routine that turns pairs of characters into bytes and then undoes a chained XOR. The
 * remaining entries are null; SdkConfig copies them into its String settings. The initializers
 * call only decode, which reads no static field, so their textual order does not change any
 * result.
 */
package com.telriren.android.settings.config;

public class ConfigStrings {

    /**
     * Each initializer calls decode once, top to bottom, when the class first initializes; the
     * results then stay fixed, and a failed decode leaves only a printed stack trace and the
     * fallback value in the field.
     */
    public static final String value01 = decode("", 0x68);
    public static final String value02 = decode("", 0x55);
    public static final String value03 = decode("", 0x3e);
    public static final String value04 = decode("", 0x72);
    public static final String value05 = decode("", 0xf);
    public static final String value06 = decode("", 0x29);
    public static final String value07 = decode("", 0x12);
    public static final String value08 = decode("", 0x1a);
    public static final String value09 = decode("", 0x77);
    public static final String value10 = decode("", 0x3a);
    public static final String value11 = decode("", 0x29);
    public static final String value12 = decode("", 0x1d);
    public static final String value13 = decode("", 0x24);
    public static final String value14 = decode("", 0x7b);
    public static final String value15 = decode("", 0x3e);
    public static final String value16 = decode("", 0x4f);
    public static final String value17 = decode("", 0x3f);
    public static final String value18 = decode("", 0x2b);
    public static final String value19 = decode("", 0x3b);
    public static final String value20 = decode("", 0x62);
    public static final String value21 = decode("", 0xb);
    public static final String value22 = decode("", 0x6);
    public static final String value23 = decode("", 0xf);
    public static final String value24 = decode("", 0x46);
    public static final String value25 = decode("", 0x7b);
    public static final String value26 = decode("", 0x28);
    public static final String value27 = decode("", 0x52);
    public static final String value28 = decode("", 0x21);
    public static final String value29 = decode("", 0x57);
    public static final String value30 = decode("", 0x45);
    public static final String value31 = decode("", 0x2c);
    public static final String value32 = decode("", 0x60);
    public static final String value33 = decode("", 0x54);
    public static final String value34 = decode("", 0x4a);
    public static final String value35 = decode("", 0x5a);
    public static final String value36 = decode("", 0x27);
    public static final String value37 = decode("", 0x2e);
    public static final String value38 = decode("", 0x19);
    public static final String value39 = decode("", 0x2b);
    public static final String value40 = decode("", 0x44);
    public static final String value41 = decode("", 0x1c);
    public static final String value42 = decode("", 0x71);
    public static final String value43 = decode("", 0x20);
    public static final String value44 = decode("", 0x3b);
    /**
     * value45 through value51 are null rather than decoded, and SdkConfig reads every one of the
     * seven into one of its settings.
     */
    public static final String value45 = null;
    public static final String value46 = null;
    public static final String value47 = null;
    public static final String value48 = null;
    public static final String value49 = null;
    public static final String value50 = null;
    public static final String value51 = null;

    /**
     * Decodes a hex string whose bytes are XOR-chained: each byte is combined
     * with the previous decoded byte and a key derived from {@code seed}.
     * Returns an empty string if decoding fails.
     */
    private static String decode(String key, int seed) {
        String value = "";
        try {
            // Integer division drops an odd trailing character, so only whole character pairs
            // become bytes.
            int hex_len = key.length() / 2;
            char[] hex = key.toCharArray();
            byte[] buf = new byte[hex_len];
            for (int i = 0; i < hex_len; i++) {
                int index = i << 1;
                int high = "".indexOf(hex[index]);
                int low = "".indexOf(hex[index + 1]);
                // The pair at positions 2i and 2i+1 becomes one byte: the first character's index
                // gives the high four bits and the second gives the low four.
                buf[i] = (byte) ((high << 4) | low);
            }
            // The key is the seed XORed with a fixed constant and cut to a byte; for value01's
            // seed 0x68 it is 0x68 ^ 0x0d = 0x65.
            byte k = (byte) (seed ^ 0xd);
            // A key shorter than two characters leaves buf empty, so this line throws and the
            // catch returns the initial value.
            buf[0] ^= 0x5a;
            for (int i = 1; i < hex_len; i++) {
                // This loop must run upward because each byte is combined with the byte before it
                // after that byte has been decoded; with k 0x65, raw bytes 0x10, 0x20 become 0x4a,
                // then 0x20 ^ 0x4a ^ 0x65 = 0x0f.
                buf[i] ^= buf[i - 1] ^ k;
            }
            // An unknown charset name throws here and falls into the same catch.
            value = new String(buf, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
