package util;

/**
 * Text steps shared by the SDK's device probes.
 */
public final class Texts {

    private Texts() {
    }

    /** A new builder holding text; a null text is written as "null". */
    public static StringBuilder normalize(String text) {
        return new StringBuilder().append(text);
    }

    /** Appends the separator and the tail to head and returns the whole text. */
    public static String join(StringBuilder head, String separator, String tail) {
        return head.append(separator).append(tail).toString();
    }
}
