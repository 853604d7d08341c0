package segments;

/**
 * Stands in for zxing's rss.expanded DecodedNumeric (package-private in the library): the two
 * digits read from one 7-bit numeric value, 10 marking an end slot, and the position after them.
 */
public final class ShiftResult {
    public final int position;
    public final int first;
    public final int second;

    public ShiftResult(int position, int first, int second) {
        this.position = position;
        this.first = first;
        this.second = second;
    }
}
