/*
 * Keeps a session token in two places: a process-wide in-memory copy stamped with the
 * elapsed-realtime clock, and stored records made of a hex wall-clock timestamp, a two-character
 * separator and the URL-encoded token, which readers split back apart. Both kinds of freshness
 * check compare an age against the same three-day window. The stored record read through
 * ShellStorage feeds the device identity JSON, which, like the token payload, goes through
 * ShellJsonCodec with the configured key and is then Base64-encoded behind a prefix. The lock
 * covers only the in-memory token; the recent-value set and retry counter are separate shared
 * static state.
 */
package com.telriren.android.core.device;

import app.CornerSize;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telriren.android.common.SdkInfo;
import com.telriren.android.settings.config.SdkConfig;
import com.telriren.android.common.util.AppContextHolder;
import com.telriren.android.common.util.Logger;
import com.telriren.android.common.util.PreferenceHelper;
import com.telriren.android.core.crypto.HashUtils;
import com.telriren.android.device.probe2.TimedLabel;
import com.telriren.android.shell.common.DeviceInfo;
import com.telriren.android.shell.common.ErrorReporter;
import com.telriren.android.shell.common.HelperJNI;
import com.telriren.android.shell.data.ShellJsonCodec;
import com.telriren.android.shell.data.ShellStorage;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Session helper for token management and device data collection.
 */
public class SessionHelper {
    /**
     * Values already handed out by nextUniqueValue; once it reaches 1000 entries it is emptied, so
     * repeats are only avoided within one batch.
     */
    private static final HashSet recentIds = new HashSet();
    /**
     * Guards cachedToken only.
     */
    private static final Object lock = new Object();
    /**
     * Its timestamp comes from SystemClock.elapsedRealtime, so it must only be compared against
     * that clock, never against System.currentTimeMillis.
     */
    private static TimedLabel cachedToken;
    private static int retryCount = 0;

    /**
     * 3 × 24 × 3600 × 1000 ms, three days; used by the stored-record checks and by hasValidToken.
     */
    private static final long TOKEN_VALIDITY_MS = 259200000L;

    /**
     * Loads the stored token from preferences.
     */
    public static @Nullable String loadStoredToken(Context ctx) {
        // Without a context the preferences cannot be read, so this logs and reports no token.
        if (ctx == null) {
            Logger.logFormatted(decodeString("", 64), new Object[0]);
            return null;
        }

        String key = buildPrefKey(decodeString("", 107));
        String raw = PreferenceHelper.getString2(ctx, key, null);

        // A record without the separator is treated the same as no record.
        if (TextUtils.isEmpty(raw) || !raw.contains(decodeString("", 9))) {
            Logger.logFormatted(decodeString("", 39), new Object[0]);
            return null;
        }

        // The text before the separator is the hex timestamp; the token starts two characters
        // after the separator's index, e.g. a separator at index 11 gives timestamp chars 0–10 and
        // a token from index 13. A non-hex prefix makes parseLong throw, which is not caught here.
        int sep = raw.indexOf(decodeString("", 45));
        String token = raw.substring(sep + 2);
        String encoded = UrlEncoder.encodeBase64(token);
        long ts = Long.parseLong(raw.substring(0, sep), 16);

        // Expired records yield null; a timestamp in the future gives a negative age and passes.
        if (System.currentTimeMillis() - ts > TOKEN_VALIDITY_MS) {
            return null;
        }
        return encoded;
    }

    /**
     * Returns the cached in-memory token value.
     */
    public static @Nullable String getCachedToken() {
        synchronized (lock) {
            return cachedToken == null ? null : cachedToken.getLabel();
        }
    }

    public static String getSessionKey() {
        // Uses the primary key only while StorageProvider reports a current provider; otherwise it
        // falls back.
        return StorageProvider.current() != null ? StorageKeys.primaryKey(decodeString("", 16))
                : StorageKeys.fallbackKey(decodeString("", 82));
    }

    /**
     * Loads the token record stored under the session key.
     */
    public static @Nullable TimedLabel loadTokenRecord(Context ctx) {
        // StorageKeys is initialised before getSessionKey consults it.
        StorageKeys.init(ctx);
        String saved = ShellStorage.loadTokenRecord(ctx, getSessionKey());

        // Same split as loadStoredToken, but no expiry is applied here; isTokenValid does that.
        if (!TextUtils.isEmpty(saved) && saved.contains(decodeString("", 70))) {
            int sep = saved.indexOf(decodeString("", 46));
            String encoded = UrlEncoder.encodeBase64(saved.substring(sep + 2));
            long ts = Long.parseLong(saved.substring(0, sep), 16);
            return new TimedLabel(encoded, ts);
        }
        return null;
    }

    /**
     * Builds a preference key from the given name and a digest of the SDK identity.
     */
    public static @NonNull String buildPrefKey(String token) {
        // Because the SDK name and version are hashed into the key, a different version gives a
        // different digest and therefore a different key.
        String prefix = SdkInfo.name + decodeString("", 60) + SdkInfo.version;
        return CornerSize.builder(token).append(decodeString("", 67)).append(HashUtils.digestText(prefix)).toString();
    }

    /**
     * Builds and encodes basic device identity JSON.
     */
    public static @NonNull String buildDeviceInfo(Context ctx) {
        try {
            if (ctx == null) {
                // A null context is replaced by one found through reflection before any storage
                // access.
                ctx = AppContextHolder.getContextByReflection();
            }

            JSONObject obj = new JSONObject();
            String p1 = ErrorReporter.getPrimaryId();
            String p2 = ErrorReporter.getSecondaryId();
            obj.put(decodeString("", 78), p1);
            obj.put(decodeString("", 18), p2);

            // One timestamp is shared by the JSON field and DeviceInfo.buildReport so both carry
            // the same time.
            long ts = System.currentTimeMillis();
            obj.put(decodeString("", 102), ts);

            TimedLabel rec = loadTokenRecord(ctx);
            if (rec != null && !TextUtils.isEmpty(rec.getLabel())) {
                obj.put(decodeString("", 68), rec.getLabel());
            } else {
                // Without a usable record the field is still written, as an empty string, after
                // logging.
                Logger.logFormatted(decodeString("", 32), new Object[0]);
                obj.put(decodeString("", 42), "");
            }

            obj.put(decodeString("", 30), (SdkConfig.appKey != null) ? SdkConfig.appKey : "");
            obj.put(decodeString("", 78), DeviceInfo.buildReport(ctx, ts));
            obj.put(decodeString("", 40), 1);
            obj.put(decodeString("", 121), decodeString("", 2));

            return encodeBase64(ShellJsonCodec.encode(obj, SdkConfig.codecKey));
        } catch (Throwable t) {
            JSONObject err = ErrorReporter.toErrorJson(t);
            Logger.logDebug(decodeString("", 39) + err);
            return err.toString();
        }
    }

    /**
     * Replaces the in-memory token, backdating its timestamp by ten seconds.
     */
    public static void setCachedToken(String token) {
        synchronized (lock) {
            // Backdating by 10 000 ms makes hasValidToken expire the token ten seconds before the
            // full window has passed since this call.
            cachedToken = new TimedLabel(token, SystemClock.elapsedRealtime() - 10000L);
        }
    }

    /**
     * Prefixes the URL-safe, unpadded, unwrapped Base64 form of the text.
     */
    public static String encodeBase64(String text) throws UnsupportedEncodingException {
        // Flag 11 is Base64.URL_SAFE (8) | NO_WRAP (2) | NO_PADDING (1).
        return decodeString("", 32) + Base64.encodeToString(text.getBytes(decodeString("", 24)), 11);
    }

    /**
     * Builds and encodes the payload JSON, with token.
     */
    public static @NonNull String buildTokenPayload(String token) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(decodeString("", 66), 1);
            obj.put(decodeString("", 27), decodeString("", 85));
            obj.put(decodeString("", 8), (SdkConfig.appKey != null) ? SdkConfig.appKey : "");

            String p1 = ErrorReporter.getPrimaryId();
            String p2 = ErrorReporter.getSecondaryId();
            // The primary id is left out when empty or equal to one excluded constant; the
            // secondary id only when empty.
            if (!TextUtils.isEmpty(p1) && !decodeString("", 100).equals(p1)) {
                obj.put(decodeString("", 116), p1);
            }
            if (!TextUtils.isEmpty(p2)) {
                obj.put(decodeString("", 50), p2);
            }

            String tag = (SdkConfig.tag != null) ? SdkConfig.tag : "";
            // The tag is sent only when it is non-empty and ErrorReporter reports itself enabled.
            if (!TextUtils.isEmpty(tag) && ErrorReporter.isEnabled()) {
                obj.put(decodeString("", 117), tag);
            }

            obj.put(decodeString("", 28), token);
            long ts = System.currentTimeMillis();
            obj.put(decodeString("", 81), ts);

            return encodeBase64(ShellJsonCodec.encode(obj, SdkConfig.codecKey));
        } catch (Throwable t) {
            JSONObject err = ErrorReporter.toErrorJson(t);
            Logger.logDebug(decodeString("", 62) + err);
            return err.toString();
        }
    }

    /**
     * Checks token validity based on stored timestamp.
     */
    public static boolean isTokenValid(Context ctx) {
        TimedLabel rec = loadTokenRecord(ctx);
        if (rec == null) {
            return false;
        }

        long ts = rec.getTimestamp();
        // Reads the stored record on every call and measures its age in wall-clock time.
        return System.currentTimeMillis() - ts <= TOKEN_VALIDITY_MS;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decodeString(String hex, int key) {
        try {
            // Each pair of input characters is mapped through a lookup alphabet into one byte,
            // high nibble first.
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] out = new byte[len];

            for (int i = 0; i < len; i++) {
                int idx = i * 2;
                int hi = "".indexOf(chars[idx]) << 4;
                int lo = "".indexOf(chars[idx + 1]);
                out[i] = (byte) (hi | lo);
            }

            // Chained XOR: the first byte is XORed with 0x5a, each later one with the previous
            // decoded byte and with key ^ 0x7b, e.g. key 64 (0x40) gives 0x3b.
            byte k = (byte) (key ^ 0x7b);
            byte prev = out[0];
            prev = (byte) (prev ^ 0x5a);
            out[0] = prev;

            for (int i = 1; i < len; i++) {
                byte cur = out[i];
                prev = (byte) ((prev ^ cur) ^ k);
                out[i] = prev;
            }

            return new String(out, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns a value from the native helper, preferring ones not returned recently.
     */
    public static String nextUniqueValue(String seed, int counter) {
        // An empty seed comes back unchanged without calling the native helper.
        if (TextUtils.isEmpty(seed)) {
            return seed;
        }

        // Clearing at 1000 bounds the set's memory; the retry counter restarts with it.
        if (recentIds.size() >= 1000) {
            recentIds.clear();
            retryCount = 0;
        }

        // A null result or one already in recentIds falls through to the retry path below.
        Object val = HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(47, new Object[0]);
        if (val != null) {
            String cur = (String) val;
            if (recentIds.add(cur)) {
                return cur;
            }
        }

        // A repeated value, or none from the helper, is retried up to 20 times; then the last
        // answer is returned as it is.
        if (retryCount < 20) {
            retryCount++;
        } else {
            retryCount = 0;
            // After the retries run out, a null or repeated value can be returned.
            return (String) val;
        }

        // Each retry recurses; with the counter starting at 0 a call nests at most 21 deep.
        return nextUniqueValue(seed, counter);
    }

    /**
     * Checks whether cached token is still fresh in memory.
     */
    public static boolean hasValidToken() {
        synchronized (lock) {
            // A missing or empty label counts as no valid token.
            if (cachedToken == null || TextUtils.isEmpty(cachedToken.getLabel())) {
                return false;
            }

            // elapsedRealtime matches the clock used by setCachedToken and is not affected by
            // wall-clock changes.
            long now = SystemClock.elapsedRealtime();
            return now - cachedToken.getTimestamp() <= TOKEN_VALIDITY_MS;
        }
    }

    public static void logTokenEvent(Context ctx, String token) {
        // Without a context nothing is written; the call only logs.
        if (ctx == null) {
            Logger.logFormatted(decodeString("", 120), new Object[0]);
            return;
        }

        String key = buildPrefKey(decodeString("", 38));
        // The stored value carries the current wall-clock time in hex and the URL-encoded token,
        // the two parts the readers split apart.
        String value = String.format(Locale.US, decodeString("", 80), Long.toHexString(System.currentTimeMillis()), UrlEncoder.encodeBase64(token));
        PreferenceHelper.putString2(ctx, key, value);
    }

    public static void logTokenTime(Context ctx, String token, long baseTs) {
        String encoded = UrlEncoder.encodeBase64(token);
        // The same ten-second backdating as setCachedToken, e.g. baseTs 1 000 000 is stored as 990
        // 000, hex f1b30.
        long ts = baseTs - 10000L;
        String value = String.format(Locale.US, decodeString("", 16), Long.toHexString(ts), encoded);
        PreferenceHelper.putString2(ctx, getSessionKey(), value);
    }
}
