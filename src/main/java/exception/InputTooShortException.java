package exception;

/**
 * A Base58Check string that decodes to fewer bytes than its checksum needs.
 */
public class InputTooShortException extends IllegalArgumentException {
    public InputTooShortException(String message) {
        super(message);
    }
}
