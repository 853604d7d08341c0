package util;

import java.util.List;

/**
 * Small collection helpers for the Kotlin dispatchers.
 */
public abstract class Helpers {

    /**
     * The n-th element counted from the end, so n = 1 gives the last one. n outside 1..size
     * throws IndexOutOfBoundsException.
     */
    public static Object fromEnd(List list, int n) {
        return list.get(list.size() - n);
    }
}
