package format;

import upload.Uploader;

/**
 * Formats the records of one behaviour log. A record is a row of fields, each written by append
 * after a ',' separator; a missing value is written as "-".
 */
public final class LogFormatter {
    /**
     * Set by the writer before each record.
     */
    public Uploader uploader;
    public final Session session = new Session();

    public static void append(StringBuilder builder, String value) {
        builder.append(',');
        builder.append(value == null ? "-" : value);
    }

    public static void appendLong(StringBuilder builder, long value) {
        append(builder, String.valueOf(value));
    }

    /**
     * The logging session the records belong to.
     */
    public static final class Session {
        /** Epoch millis at which the session started. */
        public long start = System.currentTimeMillis();
    }
}
