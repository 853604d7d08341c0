/*
 * Holds two fixed integer id arrays, one empty and one with two entries.
 */
package app.res.ids;

public abstract class ResourceIds {
    public static final int[] EMPTY_IDS = {

    };
    public static final int[] ATTR_IDS = {
            2130903776,
            2130903777
    };
}
