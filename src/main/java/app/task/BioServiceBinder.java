package app.task;

import android.text.TextUtils;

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
}
