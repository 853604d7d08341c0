package segments;

/**
 * Stands in for zxing's rss.expanded CurrentParsingState (package-private in the library): a is
 * the current bit position, b the current Mode.
 */
public final class ParsingState {
    public int a;
    public Object b;
}
