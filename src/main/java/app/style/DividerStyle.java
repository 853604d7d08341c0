package app.style;

/**
 * How a picker wheel draws the lines around its selected item: across the full width, or as a
 * box around the item's text.
 */
public enum DividerStyle {
    FILL, RECT
}
