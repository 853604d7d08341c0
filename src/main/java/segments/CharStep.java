package segments;

/**
 * Stands in for zxing's rss.expanded DecodedChar (package-private in the library): one decoded
 * character and the bit position just after it.
 */
public final class CharStep {
    public final char character;
    public final int position;

    public CharStep(char character, int position) {
        this.character = character;
        this.position = position;
    }
}
