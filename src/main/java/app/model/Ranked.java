/*
 * Fixed instances pair an int with a bonus flag. VALUES holds them so that the index equals the
 * value for 0 to 10, plus a flagged second 10 at index 11. isAtLeast compares this value with
 * another, and previousLevel steps a flagged value down to an unflagged one.
 */
package app.model;

public final class Ranked {
    public final int value;
    public final boolean bonus;

    public Ranked(int val, boolean marked) {
        value = val;
        bonus = marked;
    }

    /**
     * True when value is below target.value, or when the values are equal and this is unflagged or
     * is NINE itself (compared by identity). For example, TWO against TWO gives true, the flagged
     * 1 against itself gives false, and NINE against NINE gives true.
     */
    public final boolean isAtLeast( Ranked target) {
        final int ordinal = target.value;
        if (value  < ordinal) return true;
        if (!bonus || NINE == this) if (value == ordinal) return true;
        return false;
    }
    /**
     * An unflagged value returns itself. A flagged value returns VALUES[value - 1], or ZERO if
     * that entry is also flagged. For example, the flagged 7 gives SIX, and the flagged 10 at
     * index 11 gives VALUES[10], the unflagged 10.
     */
    public final Ranked previousLevel() {
        Ranked previous = this;
        if (this.bonus) {
            previous = VALUES[this.value - 1];
            if (previous.bonus) previous = ZERO;
        }
        return previous;
    }
    public static final Ranked ZERO = new Ranked(0, false);
    public static final Ranked TWO;
    public static final Ranked FOUR;
    public static final Ranked SIX;
    public static final Ranked EIGHT;
    public static final Ranked NINE;
    public static final Ranked[] VALUES ;
    static {
        Ranked one = new Ranked(1, true);
        TWO = new Ranked(2, false);
        Ranked three = new Ranked(3, true);
        FOUR = new Ranked(4, false);
        Ranked five = new Ranked(5, true);
        SIX = new Ranked(6, false);
        Ranked seven = new Ranked(7, true);
        EIGHT = new Ranked(8, false);
        NINE = new Ranked(9, true);
        Ranked ten = new Ranked(10, false);
        Ranked tenL = new Ranked(10, true);
        VALUES = new Ranked[] { ZERO, one, TWO, three, FOUR, five, SIX, seven, EIGHT, NINE, ten, tenL };

    }

}
