/*
 * Holds SDK settings as public static fields that are not final, so any code can overwrite them at
 * run time. One value comes from a private decode routine shaped like the one in ConfigStrings but
 * with its own constants, and seven String settings are copied from ConfigStrings' null entries.
 * Reading those entries while this class initializes forces ConfigStrings to initialize first and
 * run all of its decodes. The numbered cfg fields and the named fields are separate variables, so
 * equal defaults do not stay in step.
 */
package com.telriren.android.settings.config;

public class SdkConfig {

    /**
     * This uses this class's own decode, so a string encoded for ConfigStrings would not decode
     * the same way here; seed 0x14 gives the key 0x14 ^ 0x45 = 0x51.
     */
    public static String cfg01 = decode("", 0x14);

    /**
     * null is not a compile-time constant, so this read is not inlined and makes the JVM
     * initialize ConfigStrings before the field is set; cfg02, cfg04, cfg05, cfg10, cfg11, cfg18
     * and cfg26 all start null this way.
     */
    public static String cfg02 = ConfigStrings.value49;

    public static int cfg03 = 1000;

    public static String cfg04 = ConfigStrings.value46;

    public static String cfg05 = ConfigStrings.value45;

    public static boolean cfg06 = true;

    public static boolean cfg07 = true;

    public static boolean cfg08 = false;

    /**
     * Integer.MAX_VALUE is the top of the int range, so adding any positive amount to it wraps to
     * a negative number.
     */
    public static int cfg09 = Integer.MAX_VALUE;

    public static String cfg10 = ConfigStrings.value48;

    public static String cfg11 = ConfigStrings.value50;

    public static boolean cfg12 = true;

    public static boolean cfg13 = true;

    public static boolean cfg14 = true;

    public static boolean cfg15 = false;

    public static boolean cfg16 = true;

    /**
     * cfg17 is set to null directly rather than through ConfigStrings.
     */
    public static String cfg17 = null;

    public static String cfg18 = ConfigStrings.value47;

    public static boolean cfg19 = true;

    public static boolean cfg20 = false;

    public static int cfg21 = 15000;

    public static String cfg22 = "";

    public static String cfg23 = "";

    public static boolean cfg24 = false;

    public static int cfg25 = 0;

    public static String cfg26 = ConfigStrings.value51;

    public static String cfg27 = "";

    public static String cfg28 = "";

    public static String cfg29 = "";

    public static boolean cfg30 = false;

    public static boolean cfg31 = true;

    public static boolean cfg32 = true;

    public static boolean cfg33 = true;

    public static boolean cfg34 = false;

    public static boolean cfg35 = true;

    // Named settings that the SDK's code sets and reads (OptionInitializer copies TDOption into them).
    public static final String DEFAULT_DOMAIN = "";
    public static boolean enabled = true;
    public static boolean collectorEnabled = true;
    public static boolean processCollectionEnabled = true;
    public static boolean useSystemProxy = false;
    /**
     * timeoutMs starts at the same 15000 as cfg21, but the two are separate fields, and writing
     * one leaves the other unchanged.
     */
    public static int timeoutMs = 15000;
    public static boolean tlsEnabled = true;
    public static boolean androidIdEnabled = true;
    public static boolean locationEnabled = false;
    /**
     * DEFAULT_DOMAIN is a compile-time constant, so its value is copied into every class that uses
     * it, while domain is an ordinary field that starts with the same literal and can be
     * reassigned.
     */
    public static String domain = "";
    public static String partnerCode = "";
    public static String appName = "";
    public static String platform = "";
    public static String country = "";
    public static String environment = "";
    public static String enterpriseUrl = "";
    public static String customProcessName = "";
    public static String customFilePath = "";
    public static String apkSignedSha256 = "";
    public static String applicationIdSha256 = "";
    public static String appKey = "";
    public static String customMessage = "";
    public static String codecKey = "";
    /**
     * tag is the only named String setting that starts null, so code reading it must allow for
     * null.
     */
    public static String tag = null;
    public static String targetProfile = "";
    /**
     * These int settings start at 0; no range is checked here, so any int assigned to them is kept
     * as it is.
     */
    public static int mode = 0;
    public static int collectLevel = 0;
    public static int httpTimeout = 0;
    public static int waitTime = 0;
    public static int blackBoxMaxSize = 0;
    /**
     * These are independent booleans that all start false; nothing in this class packs them into
     * an integer or derives them from one.
     */
    public static boolean maskBit1 = false;
    public static boolean maskBit2 = false;
    public static boolean maskBit8 = false;
    public static boolean maskBit16 = false;
    public static boolean maskBit32 = false;
    public static boolean maskBit64 = false;
    public static boolean maskBit256 = false;
    public static boolean maskBit512 = false;
    public static boolean maskBit2048 = false;
    public static boolean maskBit4096 = false;
    public static boolean maskBit8192 = false;
    public static boolean maskBit16384 = false;
    public static boolean maskBit32768 = false;
    public static boolean maskBit65536 = false;
    public static boolean maskBit131072 = false;
    public static boolean maskBit262144 = false;
    public static boolean maskBit524288 = false;

    /**
     * Decodes a hex string whose bytes are XOR-chained: each byte is combined
     * with the previous decoded byte and a key derived from {@code seed}.
     * Returns an empty string if decoding fails.
     */
    private static String decode(String key, int seed) {
        String value = "";
        try {
            int hex_len = key.length() / 2;
            char[] hex = key.toCharArray();
            byte[] buf = new byte[hex_len];
            for (int i = 0; i < hex_len; i++) {
                int index = i << 1;
                int high = "".indexOf(hex[index]);
                int low = "".indexOf(hex[index + 1]);
                buf[i] = (byte) ((high << 4) | low);
            }
            // The key constant 0x45 and first-byte mask 0x60 differ from the 0xd and 0x5a used in
            // ConfigStrings' decode, which is why keys cannot be moved between the two classes.
            byte k = (byte) (seed ^ 0x45);
            buf[0] ^= 0x60;
            for (int i = 1; i < hex_len; i++) {
                // The loop runs upward for the same reason as in ConfigStrings: each byte needs
                // the byte before it already decoded.
                buf[i] ^= buf[i - 1] ^ k;
            }
            value = new String(buf, "");

        } catch (Exception e) {
            // No exception leaves this method, so a bad key cannot stop SdkConfig from loading;
            // cfg01 simply gets the initial value.
            e.printStackTrace();
        }
        return value;
    }
}
