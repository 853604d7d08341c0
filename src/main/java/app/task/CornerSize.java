package app.task;

/**
 * Builder helper used by the SDK's option code.
 */
public final class CornerSize {

    private CornerSize() {
    }

    /** A new builder that starts with text; a null text is written as "null". */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }
}
