package exception;

/**
 * A Base58Check string whose last four bytes do not match the checksum of the rest.
 */
public class ChecksumException extends IllegalArgumentException {
    public ChecksumException() {
        super("Checksum does not validate");
    }
}
