/*
 * lookup finds the application identifier at the head of the string by trying the tables in a
 * fixed order, and field cuts out that identifier's data. field then calls lookup on the
 * remainder, so each identifier's "(AI)data" piece is appended in order until the string is used
 * up. The four maps are filled once in the static block and only read afterwards.
 */
package segments;

import com.google.zxing.NotFoundException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for zxing's rss.expanded FieldParser (package-private in the library): splits a
 * general-purpose digit string into GS1 application identifiers, giving "(AI)data" for each.
 * An empty string gives null; a string that does not start with a known AI throws.
 */
public final class ValueTable {
    // AI prefix -> {length, 1 if the field is variable (length is then its maximum)}
    private static final Map<String, int[]> TWO_DIGIT = new HashMap<>();
    private static final Map<String, int[]> THREE_DIGIT = new HashMap<>();
    /**
     * Keyed by the first three digits, but the identifier is four characters long: the fourth
     * digit is kept inside the parentheses without being looked up.
     */
    private static final Map<String, int[]> THREE_DIGIT_PLUS_DIGIT = new HashMap<>();
    private static final Map<String, int[]> FOUR_DIGIT = new HashMap<>();

    private static void fixed(Map<String, int[]> map, String ai, int length) {
        map.put(ai, new int[]{length, 0});
    }

    private static void variable(Map<String, int[]> map, String ai, int length) {
        map.put(ai, new int[]{length, 1});
    }

    static {
        fixed(TWO_DIGIT, "00", 18);
        fixed(TWO_DIGIT, "01", 14);
        fixed(TWO_DIGIT, "02", 14);
        variable(TWO_DIGIT, "10", 20);
        fixed(TWO_DIGIT, "11", 6);
        fixed(TWO_DIGIT, "12", 6);
        fixed(TWO_DIGIT, "13", 6);
        fixed(TWO_DIGIT, "15", 6);
        fixed(TWO_DIGIT, "16", 6);
        fixed(TWO_DIGIT, "17", 6);
        fixed(TWO_DIGIT, "20", 2);
        variable(TWO_DIGIT, "21", 20);
        variable(TWO_DIGIT, "22", 29);
        variable(TWO_DIGIT, "30", 8);
        variable(TWO_DIGIT, "37", 8);
        // Each of the identifiers 90 through 99 is variable, with a maximum of 30 characters.
        for (int i = 90; i <= 99; i++) {
            variable(TWO_DIGIT, String.valueOf(i), 30);
        }

        variable(THREE_DIGIT, "240", 30);
        variable(THREE_DIGIT, "241", 30);
        variable(THREE_DIGIT, "242", 6);
        variable(THREE_DIGIT, "250", 30);
        variable(THREE_DIGIT, "251", 30);
        variable(THREE_DIGIT, "253", 17);
        variable(THREE_DIGIT, "254", 20);
        variable(THREE_DIGIT, "400", 30);
        variable(THREE_DIGIT, "401", 30);
        fixed(THREE_DIGIT, "402", 17);
        variable(THREE_DIGIT, "403", 30);
        for (int i = 410; i <= 414; i++) {
            fixed(THREE_DIGIT, String.valueOf(i), 13);
        }
        variable(THREE_DIGIT, "420", 20);
        variable(THREE_DIGIT, "421", 15);
        fixed(THREE_DIGIT, "422", 3);
        variable(THREE_DIGIT, "423", 15);
        fixed(THREE_DIGIT, "424", 3);
        fixed(THREE_DIGIT, "425", 3);
        fixed(THREE_DIGIT, "426", 3);

        // Each key from 310 to 316 is fixed at 6 data characters after its four-character
        // identifier, so "3103001234" gives "(3103)001234".
        for (int i = 310; i <= 316; i++) {
            fixed(THREE_DIGIT_PLUS_DIGIT, String.valueOf(i), 6);
        }
        for (int i = 320; i <= 337; i++) {
            fixed(THREE_DIGIT_PLUS_DIGIT, String.valueOf(i), 6);
        }
        for (int i = 340; i <= 357; i++) {
            fixed(THREE_DIGIT_PLUS_DIGIT, String.valueOf(i), 6);
        }
        for (int i = 360; i <= 369; i++) {
            fixed(THREE_DIGIT_PLUS_DIGIT, String.valueOf(i), 6);
        }
        variable(THREE_DIGIT_PLUS_DIGIT, "390", 15);
        variable(THREE_DIGIT_PLUS_DIGIT, "391", 18);
        variable(THREE_DIGIT_PLUS_DIGIT, "392", 15);
        variable(THREE_DIGIT_PLUS_DIGIT, "393", 18);
        variable(THREE_DIGIT_PLUS_DIGIT, "703", 30);

        fixed(FOUR_DIGIT, "7001", 13);
        variable(FOUR_DIGIT, "7002", 30);
        fixed(FOUR_DIGIT, "7003", 10);
        fixed(FOUR_DIGIT, "8001", 14);
        variable(FOUR_DIGIT, "8002", 20);
        variable(FOUR_DIGIT, "8003", 30);
        variable(FOUR_DIGIT, "8004", 30);
        fixed(FOUR_DIGIT, "8005", 6);
        fixed(FOUR_DIGIT, "8006", 18);
        variable(FOUR_DIGIT, "8007", 30);
        variable(FOUR_DIGIT, "8008", 12);
        fixed(FOUR_DIGIT, "8018", 18);
        variable(FOUR_DIGIT, "8020", 25);
        fixed(FOUR_DIGIT, "8100", 6);
        fixed(FOUR_DIGIT, "8101", 10);
        fixed(FOUR_DIGIT, "8102", 2);
        variable(FOUR_DIGIT, "8110", 70);
        variable(FOUR_DIGIT, "8200", 70);
    }

    private ValueTable() {
    }

    public static String lookup(String raw) throws NotFoundException {
        if (raw.isEmpty()) {
            return null;
        }
        if (raw.length() < 2) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Two-digit identifiers win over longer ones. For "0112345678901231", "01" is fixed at 14,
        // so the result is "(01)12345678901231" with nothing left over.
        int[] length = TWO_DIGIT.get(raw.substring(0, 2));
        if (length != null) {
            return field(2, length, raw);
        }
        // A two-character string whose prefix is not in TWO_DIGIT cannot match a longer
        // identifier, so it fails here.
        if (raw.length() < 3) {
            throw NotFoundException.getNotFoundInstance();
        }
        String firstThree = raw.substring(0, 3);
        length = THREE_DIGIT.get(firstThree);
        if (length != null) {
            return field(3, length, raw);
        }
        if (raw.length() < 4) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Checked only after THREE_DIGIT misses; the AI size passed on is 4 even though the key
        // has three digits.
        length = THREE_DIGIT_PLUS_DIGIT.get(firstThree);
        if (length != null) {
            return field(4, length, raw);
        }
        // The four-digit table is the last chance; a string matching none of the tables throws
        // below.
        length = FOUR_DIGIT.get(raw.substring(0, 4));
        if (length != null) {
            return field(4, length, raw);
        }
        throw NotFoundException.getNotFoundInstance();
    }

    // A fixed field must be complete; a variable one takes up to its maximum length.
    private static String field(int aiSize, int[] length, String raw) throws NotFoundException {
        int end;
        // A fixed field must be complete. For "11" with only 4 digits after it, end is 8 but the
        // length is 6, so it throws.
        if (length[1] == 0) {
            end = aiSize + length[0];
            if (raw.length() < end) {
                throw NotFoundException.getNotFoundInstance();
            }
        } else {
            // A variable field takes as much as is left, up to its maximum. "10ABC" gives end =
            // min(5, 22) = 5, so "(10)ABC". With 25 characters after "10", end is 22 and the last
            // 3 characters are parsed as the next identifier.
            end = Math.min(raw.length(), aiSize + length[0]);
        }
        String result = '(' + raw.substring(0, aiSize) + ')' + raw.substring(aiSize, end);
        // Recursion depth grows by one per identifier. A bad identifier anywhere in the rest makes
        // the whole call throw, losing the fields already read.
        String rest = lookup(raw.substring(end));
        return rest == null ? result : result + rest;
    }
}
