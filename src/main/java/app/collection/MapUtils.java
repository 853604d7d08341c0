package app.collection;

import java.util.HashMap;

/**
 * Builds a mutable HashMap from key/value pairs given in order, typically a request body that
 * callers may extend with put before encoding it.
 */
public abstract class MapUtils {

    public static <V> HashMap<String, V> mapOf(String key, V value) {
        HashMap<String, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * A repeated key keeps the second value.
     */
    public static <V> HashMap<String, V> mapOf(String key1, V value1, String key2, V value2) {
        HashMap<String, V> map = mapOf(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
