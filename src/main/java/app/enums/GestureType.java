/*
 * Three gesture kinds with ordinals 0 to 2: CLICK, FLING, DAGGLE.
 */
package app.enums;

public enum GestureType {
    CLICK,
    FLING,
    DAGGLE
}
