/*
 * Marker subtype whose only addition is the constant DEFAULT_FLAGS, zero.
 */
package app.coroutines;

public interface FlagsHolder extends Marker {

    int DEFAULT_FLAGS = 0;

}
