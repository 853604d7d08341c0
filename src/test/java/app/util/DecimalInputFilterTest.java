package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The amount fields' input rule: digits and one point, at most decimalPlaces digits after it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // com.zallalio.Zallalio is not in the build yet
public class DecimalInputFilterTest {

    /** What the field would hold after typing {@code typed} at {@code at} into {@code field}. */
    private static String type(DecimalInputFilter filter, String field, int at, String typed) {
        SpannableStringBuilder dest = new SpannableStringBuilder(field);
        CharSequence out = filter.filter(typed, 0, typed.length(), dest, at, at);
        return dest.replace(at, at, out == null ? typed : out).toString();
    }

    @Test
    public void limitsDigitsAfterThePoint() {
        DecimalInputFilter filter = new DecimalInputFilter();
        assertEquals("1.23", type(filter, "1.2", 3, "3"));
        assertEquals("1.23", type(filter, "1.23", 4, "4"));
        // a point that would leave three digits behind it is refused
        assertEquals("12345", type(filter, "12345", 2, "."));
        assertEquals("123.45", type(filter, "12345", 3, "."));
        filter.decimalPlaces = 8;
        assertEquals("1.234", type(filter, "1.23", 4, "4"));
    }

    @Test
    public void leadingPointBecomesZeroPointAndOtherCharactersAreRefused() {
        DecimalInputFilter filter = new DecimalInputFilter();
        assertEquals("0.", type(filter, "", 0, "."));
        assertEquals("12", type(filter, "12", 2, "a"));
        assertEquals("12", type(filter, "12", 2, "-"));
        assertEquals("1.2", type(filter, "1.2", 3, "."));
    }

    @Test
    public void aFullFieldTakesNoMore() {
        DecimalInputFilter filter = new DecimalInputFilter();
        assertEquals("1234567890123456789", type(filter, "1234567890123456789", 19, "1"));
    }
}
