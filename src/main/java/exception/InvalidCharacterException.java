package exception;

/**
 * A character outside the Base58 alphabet, with its position in the input.
 */
public class InvalidCharacterException extends IllegalArgumentException {
    public final char character;
    public final int position;

    public InvalidCharacterException(char character, int position) {
        super("Invalid character '" + character + "' at position " + position);
        this.character = character;
        this.position = position;
    }
}
