package app.task;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Objects;

/**
 * String helpers shared by the app's own code. A null argument is written as "null", as string
 * concatenation does.
 */
public abstract class BioServiceBinder {

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Appends both to builder, after whatever it already holds, and returns the whole text.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /**
     * A new builder that starts with text.
     */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /**
     * The phone number as one account string: the area code (e.g. "+44") directly followed by
     * the number, with any spaces or dashes the user typed removed. A number that is empty after
     * that gives "".
     */
    public static String formatPhone(String areaCode, String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[\\s-]", "");
        if (TextUtils.isEmpty(digits)) {
            return "";
        }
        return (areaCode == null ? "" : areaCode.trim()) + digits;
    }

    /**
     * A new builder that starts with text (the SDK's name for builderOf).
     */
    public static StringBuilder builder(String text) {
        return builderOf(text);
    }

    /**
     * A new builder holding text; a null text is written as "null".
     */
    public static StringBuilder wrap(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Appends the separator and the tail to head and returns the whole text.
     */
    public static String join(StringBuilder head, String separator, String tail) {
        return head.append(separator).append(tail).toString();
    }

    public static HashMap<String, String> singleEntryMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, String> buildMap(String key1, String value1, String key2, String value2) {
        HashMap<String, String> map = singleEntryMap(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static HashMap<String, String> twoEntryMap(String key1, String value1, String key2, String value2) {
        return buildMap(key1, value1, key2, value2);
    }

    /**
     * Checks that a looked-up service is there; throws NullPointerException when it is not.
     */
    public static <T> T bind(T service) {
        return Objects.requireNonNull(service);
    }
}
