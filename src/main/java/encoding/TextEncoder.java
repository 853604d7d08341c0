package encoding;

/**
 * Encodes characters in one of two character sets, selected by {@code mode}.
 */
public final class TextEncoder extends C40Encoder {

  public final int mode;

  public TextEncoder(int mode) {
    super(2);
    this.mode = mode;
  }

  @Override
  public void encode(EncoderContext context) {
    switch (mode) {
      case 1: {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreChars()) {
          char c = context.currentChar();
          context.position++;
          encodeChar(c, buffer);
          if (buffer.length() % 3 != 0) {
            continue;
          }
          C40Encoder.writeNextTriplet(context, buffer);
          int pos = context.position;
          if (com.bumptech.glide.EventLog.f0(context.message, pos, 3) != 3) {
            context.lastBreak = 0;
            break;
          }
        }
        handleEndOfData(context, buffer);
        return;
      }
      default:
        super.encode(context);
        return;
    }
  }

  @Override
  public final int getLength() {
    switch (mode) {
      case 0:
        return 2;
      default:
        return 3;
    }
  }

  @Override
  public final int encodeChar(char c, StringBuilder sb) {
    switch (mode) {
      case 0: {
        if (' ' == c) {
          sb.append('\u0003');
          return 1;
        }
        if (c >= '0' && c <= '9') {
          sb.append((char) (c - 44));
          return 1;
        }
        if (c >= 'a' && c <= 'z') {
          sb.append((char) (c - 83));
          return 1;
        }
        if (c < ' ') {
          // ctrl characters.
          sb.append('\u0000');
          sb.append(c);
          return 2;
        }
        if (c <= '/') {
          sb.append('\u0001');
          sb.append((char) (c - 33));
          return 2;
        }
        if (c <= '@') {
          sb.append('\u0001');
          sb.append((char) (c - 43));
          return 2;
        }
        if (c >= '[' && c <= '_') {
          sb.append('\u0001');
          sb.append((char) (c - 69));
          return 2;
        }
        if (c == '`') {
          sb.append('\u0002');
          sb.append((char) (c - 96));
          return 2;
        }
        if (c <= 'Z') {
          sb.append('\u0002');
          sb.append((char) (c - 64));
          return 2;
        }
        if (c <= '\u007f') {
          sb.append('\u0002');
          sb.append((char) (c - 96));
          return 2;
        }
        sb.append("\u0001\u001e");
        int len = 2;
        len += encodeChar((char) (c - 128), sb);
        return len;
      }
      default:
        if (c == '\r') {
          sb.append('\u0000');
        } else if (c == ' ') {
          sb.append('\u0003');
        } else if (c == '*') {
          sb.append('\u0001');
        } else if (c == '>') {
          sb.append('\u0002');
        } else if (c >= '0' && c <= '9') {
          sb.append((char) (c - 44));
        } else {
          if (c < 'A' || c > 'Z') {
            com.bumptech.glide.EventLog.U(c);
            throw null;
          }
          sb.append((char) (c - 51));
        }
        return 1;
    }
  }

  @Override
  public void handleEndOfData(EncoderContext context, StringBuilder buffer) {
    switch (mode) {
      case 1: {
        StringBuilder codewords = context.codewords;
        context.updateEncoding(codewords.length());
        int available = context.pendingEncoding.getDataCapacity() - codewords.length();
        int count = buffer.length();
        context.position -= count;
        String message = context.message;
        if (message.length() - context.padding - context.position > 1 || available > 1
            || message.length() - context.padding - context.position != available) {
          context.appendChar('\u00fe');
        }
        if (context.lastBreak < 0) {
          context.lastBreak = 0;
        }
        return;
      }
      default:
        super.handleEndOfData(context, buffer);
        return;
    }
  }
}
