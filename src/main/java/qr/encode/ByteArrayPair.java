/*
 * Immutable holder pairing two byte arrays, which are stored without copying.
 */
package qr.encode;

public final class ByteArrayPair {
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
