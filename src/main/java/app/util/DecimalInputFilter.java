/*
 * Input filter that accepts unsigned decimal digits and a decimal point, then limits the digits
 * after the point to decimalPlaces.
 */
package app.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Input filter for decimal numbers with limited precision
 */
public final class DecimalInputFilter extends DigitsKeyListener {
    public int decimalPlaces;

    public DecimalInputFilter() {
        // No sign allowed; a decimal point is allowed.
        super(false, true);
        this.decimalPlaces = 2;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A non-null result is the parent's filtered replacement, so the checks below run on that
        // text instead of the raw source.
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        if (result != null) {
            start = 0;
            end = result.length();
            source = result;
        }
        int insertedLength = end - start;
        if (insertedLength == 0) {
            return source;
        }
        String source2 = source.toString();
        // A lone "." typed at the start is expanded to "0.".
        if (source2.equals(".") && dstart == 0) {
            return "0.";
        }
        int destLength = dest.length();
        // Once the field already holds more than 18 chars, any insertion is refused.
        if (destLength > 18) {
            return "";
        }
        int i = 0;
        while (true) {
            // No dot was found before the cursor, so check whether the inserted text brings one.
            // With decimalPlaces 2, inserting "." into "12345" at position 2 would leave 3
            // decimals, so it is refused.
            if (i >= dstart) {
                for (int i2 = start; i2 < end; i2++) {
                    if (source.charAt(i2) == '.') {
                        int remainingDigits = (end - (i2 + 1)) + (destLength - dend);
                        if (remainingDigits > this.decimalPlaces) {
                            return "";
                        }
                    }
                }
                return new SpannableStringBuilder(source, start, end);
            } else if (dest.charAt(i) == '.') {
                // A dot was found before the cursor, so count the digits after it: those already
                // there plus the inserted ones. With 2 places, typing "3" at the end of "1.2"
                // gives 2 and is accepted; "4" after "1.23" gives 3 and is refused.
                int remainingDigits2 = ((destLength - (i + 1)) + insertedLength) - 0;
                if (remainingDigits2 <= this.decimalPlaces) {
                    return new SpannableStringBuilder(source, start, end);
                }
                return "";
            } else {
                i++;
            }
        }
    }
}
