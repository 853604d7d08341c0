/*
 * Holds five constant arrays of attribute resource ids, each group in its own array; the array
 * references are final, but Java still lets any caller overwrite their elements.
 */
package com.zallalio;

public final class R$styleable {
    public static final int[] attrGroupOne = {2130903396, 2130903785, 2130904080, 2130904081, 2130904082, 2130904083};
    public static final int[] attrGroupTwo = {2130904066, 2130904068};
    public static final int[] attrGroupThree = {2130903686, 2130903687, 2130903689, 2130903690, 2130903691, 2130903692};
    public static final int[] attrGroupFour = {2130903807, 2130903808};
    public static final int[] attrGroupFive = {2130904067, 2130904069, 2130904070, 2130904071, 2130904072, 2130904073, 2130904074};
}
