/*
 * Five fixed instances pair an int with strict and marked flags. VALUES lists them so the index
 * equals the value, from 0 to 4. Only the value 1 is marked, and only the value 2 is not strict.
 */
package app.model;

public final class Tag {
    public final int value;
    public final boolean strict;
    public final boolean marked;
    public Tag(int val, boolean strict, boolean marked) { value = val; this.strict = strict; this.marked = marked; }
    public static final Tag EMPTY;
    public static final Tag THREE;
    public static final Tag FOUR;
    public static final Tag FIVE;

    public static final Tag[] VALUES;

    static {
        EMPTY = new Tag(0, true, false);
        // This instance can only be reached as VALUES[1]; no named constant refers to it.
        Tag two = new Tag(1, true, true);
        THREE = new Tag(2, false, false);
        FOUR = new Tag(3, true, false);
        FIVE = new Tag(4, true, false);
        VALUES = new Tag[] { EMPTY, two, THREE, FOUR, FIVE };
    }
}
