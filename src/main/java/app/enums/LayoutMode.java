/*
 * Four layout modes with ordinals 0 to 3: FILL, WRAP, CIRCLE, RECT.
 */
package app.enums;

public enum LayoutMode {
    FILL,
    WRAP,
    CIRCLE,
    RECT
}
