/*
 * Holds five int arrays of attribute ids, filled once in a static initializer; two are empty, and
 * ATTRS_SUBSET repeats the first id of ATTRS_PRIMARY. The fields are final but the arrays are not,
 * so a caller that writes an element changes it for every other reader.
 */
package app.res.attrs;

public abstract class ThemeAttrs {

    public static final int[] ATTRS_PRIMARY;
    public static final int[] ATTRS_SECONDARY;
    public static final int[] ATTRS_EMPTY_ONE;
    public static final int[] ATTRS_EMPTY_TWO;
    public static final int[] ATTRS_SUBSET;


    static {
        ATTRS_PRIMARY = new int[]{
                16843173
                , 16843551
                , 16844359
                , 2130903087
                , 2130903696
        };
        ATTRS_SECONDARY = new int[]{
                2130903582
                , 2130903583
                , 2130903584
                , 2130903585
                , 2130903586
                , 2130903587
                , 2130903588
        };

        ATTRS_EMPTY_ONE = new int[0];
        ATTRS_EMPTY_TWO = new int[0];

        ATTRS_SUBSET = new int[]{
                16843173
                , 16844052
        };
    }
}
