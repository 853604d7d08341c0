/*
 * Decodes Base58Check text into the payload bytes it carries. decodeBase58 maps each character to
 * a digit through DECODE_TABLE. It then converts the base-58 number to base 256 by repeated
 * in-place division with divmod, keeping leading zero digits as zero bytes. decodeBase58Check
 * splits off the last four bytes and requires them to equal the first four bytes of a double
 * SHA-256 of the rest.
 */
package app.util;

import exception.ChecksumException;
import exception.InputTooShortException;
import exception.InvalidCharacterException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public abstract class Base58Check {
    public static final char[] ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".toCharArray();
    public static final int[] DECODE_TABLE;

    static {
        char zero = ALPHABET[0];
        DECODE_TABLE = new int[128];
        // Slots left at -1 mark characters outside the alphabet; the loop then fills each alphabet
        // char's slot with its index.
        Arrays.fill(DECODE_TABLE, -1);
        for (int i = 0; i < ALPHABET.length; i++) {
            DECODE_TABLE[ALPHABET[i]] = i;
        }
    }

    public static byte[] decodeBase58Check(String input)  {
        byte[] decoded = decodeBase58(input);
        // Fewer than four bytes cannot hold the checksum.
        if (decoded.length < 4) {
            throw new InputTooShortException("Input too short: " + decoded.length);
        }
        byte[] data = Arrays.copyOfRange(decoded, 0, decoded.length - 4);
        byte[] checksum = Arrays.copyOfRange(decoded, decoded.length - 4, decoded.length);

        // verifyChecksum
        byte[] expectedChecksum = sha256hash160(data);
        if (!Arrays.equals(checksum, expectedChecksum)) {
            throw new ChecksumException();
        }
        return data;
    }


    private static byte[] decodeBase58(String input)  {
        if (input.length() == 0) {
            return new byte[0];
        }
        byte[] input58 = new byte[input.length()];
        for (int i = 0; i < input.length(); ++i) {
            char c = input.charAt(i);
            // Chars at or above 128 fall outside the table and are rejected as invalid as well.
            int digit = c < 128 ? DECODE_TABLE[c] : -1;
            if (digit < 0) {
                throw new InvalidCharacterException(c, i);
            }
            input58[i] = (byte) digit;
        }
        // Each leading alphabet-zero character stands for one leading zero byte, so "11" decodes
        // to two zero bytes.
        int leadingZeros = 0;
        while (leadingZeros < input58.length && input58[leadingZeros] == 0) {
            ++leadingZeros;
        }
        // Base 256 never needs more digits than base 58, so the input length bounds the output.
        byte[] decoded = new byte[input.length()];
        int outputStart = decoded.length;
        for (int inputStart = leadingZeros; inputStart < input58.length; ) {
            // Each pass divides the whole remaining number by 256 and writes the remainder as the
            // next byte from the right.
            decoded[--outputStart] = divmod(input58, inputStart, 58, 256);
            // Skips a leading digit once it has become zero, so the loop ends when the number
            // reaches zero.
            if (input58[inputStart] == 0) {
                ++inputStart;
            }
        }
        while (outputStart < decoded.length && decoded[outputStart] == 0) {
            ++outputStart;
        }

        // Drops the zero bytes left of the result, then puts back exactly leadingZeros of them.
        return Arrays.copyOfRange(decoded, outputStart - leadingZeros, decoded.length);
    }

    /**
     * Long division in place: number becomes the quotient, reading digits from most significant.
     * For example, digits [1,0] in base 58 (the value 58) divided by 256 give quotient digits
     * [0,0] and remainder 58.
     */
    private static byte divmod(byte[] number, int firstDigit, int base, int divisor) {
        int remainder = 0;
        for (int i = firstDigit; i < number.length; i++) {
            int digit = (int) number[i] & 0xFF;
            int temp = remainder * base + digit;
            number[i] = (byte) (temp / divisor);
            remainder = temp % divisor;
        }
        return (byte) remainder;
    }

    private static byte[] sha256hash160(byte[] data) {
        byte[] hash;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 is applied twice, and only the first four bytes are kept.
            hash = digest.digest(digest.digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        return Arrays.copyOfRange(hash, 0, 4);
    }

}
