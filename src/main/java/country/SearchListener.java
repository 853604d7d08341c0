/*
 * Declares a reset callback and a callback that receives the current query string.
 */
package country;

/**
 * Search listener
 */
public interface SearchListener {
    void onReset();

    void onQueryChanged(String query);
}
