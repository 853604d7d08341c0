/*
 * Holds one shared zero-length int array for callers that need an empty result.
 */
package app.constants;

public abstract class EmptyArrays {

    public static final int[] EMPTY = new int[0];
}
