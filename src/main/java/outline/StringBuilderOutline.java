package outline;

/**
 * StringBuilder steps shared by the SDK's device probes.
 */
public final class StringBuilderOutline {

    private StringBuilderOutline() {
    }

    /** A new builder that starts with text; a null text is written as "null". */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder().append(text);
    }

    /** Appends both parts to builder and returns the whole text. */
    public static String appendToString(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
