package app;

/**
 * Builder helpers used by the SDK's HTTP and session code.
 */
public final class CornerSize {

    private CornerSize() {
    }

    /** A new builder for a URL, starting with the base url. */
    public static StringBuilder newUrlBuilder(String baseUrl) {
        return new StringBuilder().append(baseUrl);
    }

    /** A new builder that starts with text; a null text is written as "null". */
    public static StringBuilder builder(String text) {
        return new StringBuilder().append(text);
    }
}
