package util;

/**
 * Stands in for zxing's rss.expanded BlockParsedResult (package-private in the library): the
 * segment a block produced, if any, and whether decoding is finished.
 */
public final class DecodeResult {
    public final Object value;
    public final boolean finished;

    public DecodeResult(Object value, boolean finished) {
        this.value = value;
        this.finished = finished;
    }
}
