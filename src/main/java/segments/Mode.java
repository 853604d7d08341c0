package segments;

/**
 * Stands in for zxing's rss.expanded CurrentParsingState.State (package-private in the library):
 * the encodation the general-purpose field is read in.
 */
public enum Mode {
    NUMERIC,
    ALPHA,
    ISO_IEC_646
}
