package segments;

/**
 * Stands in for zxing's rss.expanded DecodedInformation (package-private in the library): the text
 * decoded so far, the position after it and, when one is left over, a trailing number.
 */
public final class DecodedSegment {
    public final int position;
    public final String code;
    public final int number;
    public final boolean hasNumber;

    public DecodedSegment(int position, String code) {
        this.position = position;
        this.code = code;
        this.number = 0;
        this.hasNumber = false;
    }

    public DecodedSegment(int position, int number, String code) {
        this.position = position;
        this.code = code;
        this.number = number;
        this.hasNumber = true;
    }
}
