package graphics.compat;

import android.graphics.Insets;

/**
 * <p>An Insets instance holds four integer offsets which describe changes to the four edges of a
 * bounding rectangle. If the four values are positive, the Insets are said to be <i>inset</i>.
 * If any of the values are negative, the Insets are said to be <i>outset</i>.
 */
public final class EdgeInsets {

    /**
     * The empty insets
     */
    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

    /**
     * The offset from the left edge.
     */
    public final int left;

    /**
     * The offset from the top edge.
     */
    public final int top;

    /**
     * The offset from the right edge.
     */
    public final int right;

    /**
     * The offset from the bottom edge.
     */
    public final int bottom;


    /**
     * Calling the constructor directly skips the shared EMPTY instance, so compare insets with
     * equals rather than ==.
     */
    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Returns an Insets instance with the appropriate values.
     *
     * @param left   the offset from the left edge
     * @param top    the offset from the top edge
     * @param right  the offset from the right edge
     * @param bottom the offset from the bottom edge
     * @return the Insets instance
     */
    public static EdgeInsets of(int left, int top, int right, int bottom) {
        // The OR is zero only when all four values are zero, negatives included, so every all-zero
        // request returns the shared EMPTY.
        if ((left | top | right | bottom) == 0) {
            return EMPTY;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    /**
     * Maps from {@code platform.Insets} to {@code external.Insets} object.
     */
    public static EdgeInsets fromPlatform(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * Return the union of this EdgeInsets and {@code b} (logical OR)
     *
     * @param a first insets in union
     * @param b second insets in union
     * @return union of {@code a} and {@code b}
     */
    public static EdgeInsets union(EdgeInsets a, EdgeInsets b) {
        // Takes the maximum per edge, not a sum. (4,0,0,8) and (2,6,0,0) give (4,6,0,8), and two
        // empty insets yield EMPTY through of.
        return EdgeInsets.of(
                Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom));
    }

    /**
     * Maps from {@code external.Insets} to {@code platform.Insets} object.
     */
    public Insets toPlatform() {
        // android.graphics.Insets exists only from API 29, so this needs at least that level.
        return InsetsApi29Impl.of(left, top, right, bottom);
    }


    /**
     * Checks for equality between Insets objects.
     *
     * @param obj Insets object to check for equality
     * @return true if the two Insets are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Equality compares all four edges by value, so new EdgeInsets(0,0,0,0) equals EMPTY
        // without being the same object.
        EdgeInsets insets = (EdgeInsets) obj;
        if (bottom != insets.bottom) {
            return false;
        }
        if (left != insets.left) {
            return false;
        }
        if (right != insets.right) {
            return false;
        }
        return top == insets.top;
    }

    @Override
    public int hashCode() {
        // Folds the same four fields as equals with multiplier 31, so equal insets hash equally.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    /**
     * Returns the string representation of the Insets.
     */
    @Override
    public String toString() {
        return "Insets{"
                + "left=" + left
                + ", top=" + top
                + ", right=" + right
                + ", bottom=" + bottom
                + '}';
    }

}
