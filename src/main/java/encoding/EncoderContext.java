/*
 * Holds the shared state of a Data Matrix encoding run: the input message, limited to ISO-8859-1
 * characters, a read position, a count of trailing characters to skip, the codewords written so
 * far and the symbol size chosen for them. Encoders read with currentChar and hasMoreChars, move
 * position forward themselves, append output with appendChar, then call updateEncoding with the
 * codeword count.
 */
package encoding;

import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {

  public SymbolShapeHint encodingMode;

  public SymbolInfo pendingEncoding;

  public final String message;

  public final StringBuilder codewords;

  public int position;

  public int padding;

  public int lastBreak;

  public EncoderContext(String msg) {
    //Set it to the content of msg but the non-ISO-8859-1 content should be replaced by 63 ("?" character / 0x3F hex)
    byte[] msgBinary = msg.getBytes(StandardCharsets.ISO_8859_1);
    StringBuilder sb = new StringBuilder(msgBinary.length);
    for (byte c : msgBinary) {
      sb.append((char) (c & 0xff));
      // A '?' that was not a '?' in the input marks a character that ISO-8859-1 cannot hold, so
      // the message is rejected rather than silently changed.
      if (sb.charAt(sb.length() - 1) == '?' && msg.charAt(sb.length() - 1) != '?') {
        throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
      }
    }

    this.message = sb.toString();
    this.encodingMode = SymbolShapeHint.FORCE_NONE;
    this.codewords = new StringBuilder(msg.length());
    // A negative value means no break has been recorded yet; TextEncoder's end-of-data step
    // replaces it with 0.
    lastBreak = -1;
  }

  public final char currentChar() {
    return message.charAt(position);
  }

  public final boolean hasMoreChars() {
    // Characters in the last padding positions count as consumed; with length 10 and padding 2,
    // positions 0 to 7 remain.
    return position < message.length() - padding;
  }

  public final void updateEncoding(int length) {
    // The symbol is looked up again only when none is chosen or the data no longer fits, so it can
    // grow but never shrink.
    if (pendingEncoding == null || length > pendingEncoding.getDataCapacity()) {
      pendingEncoding = SymbolInfo.lookup(length, encodingMode);
    }
  }

  public final void appendChar(char c) {
    codewords.append(c);
  }

}
