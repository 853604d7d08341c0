package common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encoding of the login token and the tdToken as they are kept in preferences. It is a plain
 * reversible Base64 of the UTF-8 text, so decode(encode(s)) gives s back; it hides the value from
 * a casual look only.
 */
public abstract class AppInfo {

    /**
     * A null value gives null, which SharedPreferences treats as removing the entry.
     */
    public static String encode(String data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Text that is not valid Base64 gives null; callers treat null like an absent token.
     */
    public static String decode(String data) {
        try {
            return new String(Base64.decode(data, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
