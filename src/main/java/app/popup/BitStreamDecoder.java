/*
 * Turns a BitArray into text segments by moving one cursor through three encodings: numeric pairs
 * packed in 7-bit groups, alpha characters of 5 or 6 bits, and ISO/IEC 646 characters of 5, 7 or 8
 * bits. decodeSegment runs one mode pass after another over the shared ParsingState and switches
 * mode when it meets a latch pattern. decodeAll calls decodeSegment repeatedly, carries a leftover
 * digit into the next segment, and appends ValueTable lookups to the result. Multi-bit values are
 * read with readBits, and isLatchPatternAt tests for the 00100 switch pattern. Every call reuses
 * the same state and StringBuilder, so segments on one instance must be decoded one at a time.
 */
package app.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

import com.google.zxing.common.BitArray;
import segments.CharStep;
import segments.DecodedSegment;
import segments.Mode;
import segments.ParsingState;
import segments.ShiftResult;
import segments.ValueTable;
import util.DecodeResult;

/**
 * Decodes a bit stream in three modes: numeric, alpha and ISO/IEC 646. A segment ends on a '$'
 * character, on a numeric value of 10, or when a pass reads nothing. Only the BitArray
 * constructor sets up decoding; the other constructors just hold views, which is why the fields
 * are typed Object.
 */
public final class BitStreamDecoder {

    /**
     * Holds the BitArray when the BitArray constructor built the object. decodeSegment and
     * isLatchPatternAt cast it back, so both need that constructor.
     */
    public final Object bits;

    // Parsing state: position in a, current mode in b
    public final Object decodedBitStream;

    /**
     * Holds the StringBuilder that decodeSegment clears and refills on every call. A returned
     * segment's text is taken with toString before the next call reuses the builder.
     */
    public final Object result;

    /**
     * Keeps first, second and view in the three fields. The ViewGroup argument is not stored.
     */
    public BitStreamDecoder(ViewGroup group, Object first, Object second, View view) {
        bits = first;
        decodedBitStream = second;
        result = view;
    }

    public BitStreamDecoder(Object first, Object second, Object third) {
        bits = first;
        decodedBitStream = second;
        result = third;
    }

    /**
     * In this constructor the button goes to decodedBitStream and the i0_2 value goes to bits. The
     * LinearLayout is not stored.
     */
    public BitStreamDecoder(LinearLayout layout, Button button, i0_2 motionView, TextView textView) {
        decodedBitStream = button;
        bits = motionView;
        result = textView;
    }

    /**
     * In this constructor the button goes to bits and the EditText goes to decodedBitStream. The
     * LinearLayout and the ImageView are not stored.
     */
    public BitStreamDecoder(LinearLayout layout, Button button, EditText editText, ImageView imageView, TextView textView) {
        bits = button;
        decodedBitStream = editText;
        result = textView;
    }

    /**
     * Starts the cursor at bit 0 in numeric mode, so the stream is read as numeric pairs until a
     * latch pattern changes the mode.
     */
    public BitStreamDecoder(BitArray bits) {
        ParsingState state = new ParsingState();
        state.a = 0;
        state.b = Mode.NUMERIC;
        decodedBitStream = state;
        result = new StringBuilder();
        this.bits = bits;
    }

    /**
     * Reads bitsToRead bits from start, most significant first. For example, bits 1,0,1 give 5.
     * Every caller here checks that start + bitsToRead is within bits.getSize() before calling.
     */
    public static int readBits(int start, int bitsToRead, BitArray bits) {

        int result = 0;

        // Read the bits, most significant first

        for (int i = 0; i < bitsToRead; i++) {

            if (bits.get(start + i)) {
                // Bit i carries weight 2^(bitsToRead - 1 - i). With bitsToRead 7 and i 0, the
                // shift is 6 and the bit adds 64.
                result |= 1 << (bitsToRead - i - 1);
            }
        }

        return result;
    }

    /**
     * Decodes segments starting at offset until one ends where it began. For each segment it
     * appends whatever ValueTable.lookup returns for the segment's code (a null lookup adds
     * nothing) and returns the whole accumulated text.
     */
    public String decodeAll(int offset, StringBuilder result) throws com.google.zxing.FormatException, com.google.zxing.NotFoundException {

        String done = null;
        int lastEnd = offset;

        // While data is left

        do {

            // Saved so the loop can stop once decodeSegment makes no progress. The final,
            // non-advancing segment is still looked up and appended once.
            lastEnd = offset;

            // done is the digit left over from the previous segment, and decodeSegment puts it at
            // the front of the new segment's text. For example, a segment that ends with number 7
            // makes the next text start with "7".
            final DecodedSegment segment = decodeSegment(offset, done);
            final String lookup = ValueTable.lookup(segment.code);

            if (lookup != null) {
                result.append(lookup);
            }

            // Only a segment that ended on a numeric pair with a real second digit has a number.
            // Any other segment resets the carry to null.
            done = segment.hasNumber ? String.valueOf(segment.number) : null;

            offset = segment.position;


        } while (lastEnd != offset);

        return result.toString();
    }

    /**
     * Decodes one segment from offset using the shared ParsingState and StringBuilder. It returns
     * the end position, the text and, when the segment ended on a numeric pair, the leftover
     * digit.
     */
    public DecodedSegment decodeSegment(int offset, String firstNumber) throws com.google.zxing.FormatException {

        StringBuilder result = (StringBuilder) this.result;
        // Cleared first because the same builder serves every call; otherwise the previous
        // segment's text would lead this one.
        result.setLength(0);

        if (firstNumber != null) {
            result.append(firstNumber);
        }

        ParsingState j = (ParsingState) decodedBitStream;
        // Only the position is reset here. j.b keeps whatever mode the last call left, so a
        // segment can begin in alpha or ISO/IEC 646 mode.
        j.a = offset;

        int start;
        DecodeResult parsed;
        boolean finished;
        int position;

        do {

            // Each pass of the outer loop handles one mode. start lets the loop stop when a whole
            // pass leaves the position where it was.
            start = j.a;
            Mode mode = (Mode) j.b;
            BitArray bits = (BitArray) this.bits;

            if (mode == Mode.ALPHA) {

                while (true) {

                    int current = j.a;

                    alphaCharacter:
                    {
                        // A character needs at least five bits. Five-bit values 5 to 15 are
                        // one-width characters. Otherwise the six-bit value must be 32 to 62: a
                        // five-bit value under 5 or from 16 up makes the six-bit value 0 to 9 or
                        // 32 to 63.
                        if (current + 5 <= bits.getSize()) {

                            int fiveBitValue = readBits(current, 5, bits);

                            if ((fiveBitValue < 5) || (fiveBitValue >= 16)) {

                                if (current + 6 > bits.getSize()) {
                                    break alphaCharacter;
                                }

                                int sixBitValue = readBits(current, 6, bits);

                                if ((sixBitValue < 16) || (sixBitValue >= 63)) {
                                    break alphaCharacter;
                                }
                            }

                            final CharStep characterStep;

                            // Read again from j.a, which still equals current, now that the
                            // character is known to fit.
                            int numericValue = readBits(j.a, 5, bits);

                            // Five-bit 15 is the '$' terminator, and 5 to 14 become digits. For
                            // example, 01010 is 10 and gives '0' + 5 = '5'.
                            if (numericValue == 15) {
                                characterStep = new CharStep('$', j.a + 5);
                            } else if ((numericValue >= 5) && (numericValue < 15)) {
                                characterStep = new CharStep((char) ('0' + numericValue - 5), j.a + 5);
                            } else {

                                int actualChar6Value = readBits(j.a, 6, bits);

                                // Six-bit values 32 to 57 are letters. For example, 100000 is 32,
                                // and 32 + 33 = 65 gives 'A'.
                                if ((actualChar6Value >= 32) && (actualChar6Value < 58)) {
                                    characterStep = new CharStep((char) (actualChar6Value + 33), j.a + 6);
                                } else switch (actualChar6Value) {
                                    case 58:
                                        characterStep = new CharStep('*', j.a + 6);
                                        break;

                                    case 59:
                                        characterStep = new CharStep(',', j.a + 6);
                                        break;

                                    case 60:
                                        characterStep = new CharStep('-', j.a + 6);
                                        break;

                                    case 61:
                                        characterStep = new CharStep('.', j.a + 6);
                                        break;

                                    case 62:
                                        characterStep = new CharStep('/', j.a + 6);
                                        break;

                                    default:
                                        throw new IllegalStateException("Decoding invalid alphanumeric value: ".concat(String.valueOf(actualChar6Value)));
                                }
                            }

                            // The position moves past the five or six bits just used before the
                            // terminator test, so a segment ending on '$' returns the position
                            // just after it.
                            j.a = characterStep.position;

                            // The '$' is not added to the text. The segment ends with finished
                            // set, which also ends the outer loop.
                            if (characterStep.character == '$') {

                                // Stop processing

                                parsed = new DecodeResult(new DecodedSegment(j.a, result.toString()), true);
                                break;
                            }

                            // Append decoded character

                            result.append(characterStep.character);
                            // Goes back to read the next character at the new position.
                            continue;
                        }
                    }

                    // Three zero bits latch to numeric mode, the 00100 pattern to ISO/IEC 646

                    int latchPosition = j.a;
                    // Reached when no valid character fits. The three-zero numeric latch is tried
                    // first; the 00100 pattern is tried only when fewer than three bits remain or
                    // one of them is set.
                    int latchEnd = latchPosition + 3;

                    latch:
                    {
                        if (latchEnd <= bits.getSize()) {
                            while (true) {
                                if (latchPosition >= latchEnd) {
                                    // Three zeros: consume them, switch to numeric, and skip the
                                    // pattern test.
                                    j.a += 3;
                                    j.b = Mode.NUMERIC;
                                    break latch;
                                }
                                if (bits.get(latchPosition)) {
                                    break;
                                }
                                latchPosition++;
                            }
                        }

                        // Tested at j.a, not at latchPosition, which the zero scan may have moved.
                        // isLatchPatternAt also accepts a pattern cut short by the stream end,
                        // such as a lone 0 in the last bit.
                        if (isLatchPatternAt(j.a)) {
                            int next = j.a;
                            int size = bits.getSize();
                            // A pattern cut off at the end moves the position to bits.getSize(). For
                            // example, with size 20 and position 17, the position becomes 20.
                            if (next + 5 < size) {
                                j.a = next + 5;
                            } else {
                                j.a = size;
                            }
                            j.b = Mode.ISO_IEC_646;
                        }
                    }

                    // No terminator, so this pass ends with a null value. If the pass moved the
                    // position (by reading characters or latching), the outer loop runs another
                    // pass, possibly in the new mode; if not, the segment ends.
                    parsed = new DecodeResult((Object) null, false);
                    break;
                }

                finished = parsed.finished;

            } else if (mode == Mode.ISO_IEC_646) {

                while (true) {

                    int current = j.a;

                    isoCharacter:
                    {
                        // A character is valid if its five-bit value is 5 to 15, else its
                        // seven-bit value is 64 to 115, else its eight-bit value is 232 to 252.
                        // Any other value, or too few bits for the width being tested, stops
                        // character reading and moves to the latch checks.
                        if (current + 5 <= bits.getSize()) {

                            int fiveBitValue = readBits(current, 5, bits);

                            if ((fiveBitValue < 5) || (fiveBitValue >= 16)) {

                                if (current + 7 > bits.getSize()) {
                                    break isoCharacter;
                                }

                                int sevenBitValue = readBits(current, 7, bits);

                                if ((sevenBitValue < 64) || (sevenBitValue >= 116)) {

                                    if (current + 8 > bits.getSize()) {
                                        break isoCharacter;
                                    }

                                    int eightBitValue = readBits(current, 8, bits);

                                    if ((eightBitValue < 232) || (eightBitValue >= 253)) {
                                        break isoCharacter;
                                    }
                                }
                            }

                            final CharStep characterStep;

                            int numericValue = readBits(j.a, 5, bits);

                            if (numericValue == 15) {
                                characterStep = new CharStep('$', j.a + 5);
                            } else if ((numericValue >= 5) && (numericValue < 15)) {
                                characterStep = new CharStep((char) ('0' + numericValue - 5), j.a + 5);
                            } else {

                                final int actualChar7Value = readBits(j.a, 7, bits);

                                // Seven-bit values 64 to 89 are 'A' to 'Z', and 90 to 115 are 'a'
                                // to 'z'. For example, 1011010 is 90 and gives 'a'.
                                if ((actualChar7Value >= 64) && (actualChar7Value < 90)) {
                                    characterStep = new CharStep((char) ('A' + actualChar7Value - 64), j.a + 7);
                                } else if ((actualChar7Value >= 90) && (actualChar7Value < 116)) {
                                    characterStep = new CharStep((char) ('a' + actualChar7Value - 90), j.a + 7);
                                } else {

                                    // The validity check above already limits this value to 232 to
                                    // 252, and each of those values maps to one character below.
                                    final int actualChar8Value = readBits(j.a, 8, bits);

                                    switch (actualChar8Value) {
                                        case 232:
                                            characterStep = new CharStep('!', j.a + 8);
                                            break;

                                        case 233:
                                            characterStep = new CharStep('"', j.a + 8);
                                            break;

                                        case 234:
                                            characterStep = new CharStep('%', j.a + 8);
                                            break;

                                        case 235:
                                            characterStep = new CharStep('&', j.a + 8);
                                            break;

                                        case 236:
                                            characterStep = new CharStep('\'', j.a + 8);
                                            break;

                                        case 237:
                                            characterStep = new CharStep('(', j.a + 8);
                                            break;

                                        case 238:
                                            characterStep = new CharStep(')', j.a + 8);
                                            break;

                                        case 239:
                                            characterStep = new CharStep('*', j.a + 8);
                                            break;

                                        case 240:
                                            characterStep = new CharStep('+', j.a + 8);
                                            break;

                                        case 241:
                                            characterStep = new CharStep(',', j.a + 8);
                                            break;

                                        case 242:
                                            characterStep = new CharStep('-', j.a + 8);
                                            break;

                                        case 243:
                                            characterStep = new CharStep('.', j.a + 8);
                                            break;

                                        case 244:
                                            characterStep = new CharStep('/', j.a + 8);
                                            break;

                                        case 245:
                                            characterStep = new CharStep(':', j.a + 8);
                                            break;

                                        case 246:
                                            characterStep = new CharStep(';', j.a + 8);
                                            break;

                                        case 247:
                                            characterStep = new CharStep('<', j.a + 8);
                                            break;

                                        case 248:
                                            characterStep = new CharStep('=', j.a + 8);
                                            break;

                                        case 249:
                                            characterStep = new CharStep('>', j.a + 8);
                                            break;

                                        case 250:
                                            characterStep = new CharStep('?', j.a + 8);
                                            break;

                                        case 251:
                                            characterStep = new CharStep('_', j.a + 8);
                                            break;

                                        case 252:
                                            characterStep = new CharStep(' ', j.a + 8);
                                            break;

                                        default:
                                            throw com.google.zxing.FormatException.getFormatInstance();
                                    }
                                }
                            }

                            j.a = characterStep.position;

                            if (characterStep.character == '$') {

                                // Stop processing

                                parsed = new DecodeResult(new DecodedSegment(j.a, result.toString()), true);
                                break;
                            }

                            // Append decoded character

                            result.append(characterStep.character);
                            continue;
                        }
                    }

                    // Three zero bits latch to numeric mode, the 00100 pattern to alpha

                    int latchPosition = j.a;
                    int latchEnd = latchPosition + 3;

                    latch:
                    {
                        if (latchEnd <= bits.getSize()) {
                            while (true) {
                                if (latchPosition >= latchEnd) {
                                    j.a += 3;
                                    j.b = Mode.NUMERIC;
                                    break latch;
                                }
                                if (bits.get(latchPosition)) {
                                    break;
                                }
                                latchPosition++;
                            }
                        }

                        // Runs only when the three-zero check failed, because that path leaves the
                        // labelled block early.
                        if (isLatchPatternAt(j.a)) {
                            int next = j.a;
                            int size = bits.getSize();
                            // As in alpha mode, a pattern cut off at the end moves the position to
                            // bits.getSize().
                            if (next + 5 < size) {
                                j.a = next + 5;
                            } else {
                                j.a = size;
                            }
                            j.b = Mode.ALPHA;
                        }
                    }

                    // As in alpha mode, the outer loop decides whether to run another pass from
                    // whether the position moved.
                    parsed = new DecodeResult((Object) null, false);
                    break;
                }

                finished = parsed.finished;

            } else {

                while (true) {

                    int current = j.a;
                    int size = bits.getSize();
                    boolean stillNumeric;

                    // Numeric while any of the first three bits is set, or else the fourth one is

                    numericCheck:
                    {
                        if (current + 7 <= size) {
                            int i = current;
                            while (true) {
                                int fourth = current + 3;
                                if (i >= fourth) {
                                    stillNumeric = bits.get(fourth);
                                    break numericCheck;
                                }
                                if (bits.get(i)) {
                                    break;
                                }
                                i++;
                            }
                            stillNumeric = true;
                        } else {
                            // With fewer than seven bits left, any four remaining bits count as
                            // numeric and go through the short path below. With fewer than four
                            // bits, the alpha latch branch runs instead.
                            stillNumeric = current + 4 <= size;
                        }
                    }

                    if (stillNumeric) {

                        final ShiftResult shiftResult;

                        // Fewer than 7 bits remain, so the last 4 bits are read and the position
                        // jumps to bits.getSize(). A value of 0 ends the segment with no number. A
                        // value n gives a first digit of n - 1 and then ends.
                        if (j.a + 7 > bits.getSize()) {

                            final int valueFromLast = readBits(j.a, 4, bits);

                            if (valueFromLast == 0) {

                                shiftResult = new ShiftResult(bits.getSize(), 10, 10);

                            } else {
                                shiftResult = new ShiftResult(bits.getSize(), valueFromLast - 1, 10);
                            }

                        } else {

                            // The check above guarantees one of the first four bits is set, so the
                            // seven-bit value is at least 8 and numericValue runs 0 to 119. It is
                            // split in base 11 into two digits, where 10 means none. For example,
                            // 0110000 is 48; minus 8 gives 40, which yields 3 and 7.
                            final int numericValue = readBits(j.a, 7, bits) - 8;

                            shiftResult = new ShiftResult(j.a + 7, numericValue / 11, numericValue % 11);
                        }

                        final int shiftPosition = shiftResult.position;
                        j.a = shiftPosition;

                        // A first digit of 10 ends the segment. For example, 1111111 is 127; minus
                        // 8 gives 119, which yields 10 and 9, so the segment ends carrying number
                        // 9.
                        boolean finishedDecoding = shiftResult.first == 10;

                        if (finishedDecoding) {

                            final DecodedSegment segment;

                            // A second value of 10 means there is no leftover digit to carry.
                            if (shiftResult.second == 10) {
                                segment = new DecodedSegment(shiftPosition, result.toString());
                            } else {
                                segment = new DecodedSegment(shiftPosition, shiftResult.second, result.toString());
                            }

                            parsed = new DecodeResult(segment, true);

                        } else {

                            // append(int) adds the decimal text of the digit, so a 3 adds "3".
                            result.append(shiftResult.first);

                            // Decode the second character

                            if (shiftResult.second != 10) {
                                result.append(shiftResult.second);
                                // Both digits were taken, so the loop reads the next pair without
                                // leaving numeric mode.
                                continue;
                            }

                            // Data has finished decoding

                            parsed = new DecodeResult(new DecodedSegment(j.a, result.toString()), true);
                        }
                    } else {

                        // Up to four zero bits latch to alpha mode

                        int latchPosition = j.a;

                        // The alpha latch needs at least one bit. The scan counts zero bits up to
                        // four. Running out of bits before the fourth zero still latches: two
                        // trailing 0 bits switch to alpha and add 4 to the position.
                        if (latchPosition + 1 <= bits.getSize()) {

                            int i = 0;

                            while (true) {

                                if (i < 4) {

                                    int index = i + latchPosition;

                                    if (index < bits.getSize()) {

                                        if (bits.get(index)) {
                                            // A set bit within the first four cancels the latch
                                            // and leaves mode and position unchanged.
                                            break;
                                        }

                                        i++;
                                        continue;
                                    }
                                }

                                j.b = Mode.ALPHA;
                                // This can move the position past bits.getSize(). All later reads
                                // compare against size, so nothing more is read, and the returned
                                // position can exceed the stream length.
                                j.a += 4;
                                break;
                            }
                        }

                        // No terminator from this branch. If the latch moved the position, the
                        // outer loop runs an alpha pass next.
                        parsed = new DecodeResult((Object) null, false);
                    }

                    finished = parsed.finished;
                    // The numeric loop repeats only through the continue after a full pair; every
                    // other path leaves here.
                    break;
                }
            }

            // Compared with start in the loop condition, so a pass that neither read nor latched
            // ends the segment even without a terminator.
            position = j.a;

        } while (start != position && !finished);

        // Data has finished decoding

        final DecodedSegment segment = (DecodedSegment) parsed.value;

        // parsed.value is null when the segment ended without a terminator, and then only the
        // position and text are returned. When a terminator ended the loop, the position here
        // equals the one stored in that segment.
        if ((segment != null) && segment.hasNumber) {
            return new DecodedSegment(position, segment.number, result.toString());
        } else {
            return new DecodedSegment(position, result.toString());
        }
    }

    /**
     * Checks for the pattern 00100 at the given position; bits past the end are not checked.
     *
     * @param offset the position to check
     * @return true if the pattern was found
     */
    public boolean isLatchPatternAt(final int offset) {

        BitArray bits = (BitArray) this.bits;

        final int significant8 = offset + 1;

        int maxIndex = 5;

        // With no bit at offset the result is false, so an empty remainder never latches.
        if (significant8 > bits.getSize()) {

            return false;

        } else {
            // We expect at least one bit

            for (int i = 0; i < maxIndex; ++i) {

                int index = i + offset;

                // Bits past the end count as matching, so a cut-off prefix of the pattern returns
                // true. For example, with size 12 and offset 10, bits 0,0 return true.
                if (index >= bits.getSize()) {
                    break;
                }

                // Only the third bit must be 1; the other four must be 0.
                if (i == 2) {

                    // Value must be 1

                    if (!bits.get(offset + 2)) {
                        return false;
                    }

                } else {

                    // Value must be 0

                    if (bits.get(index)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }
}
