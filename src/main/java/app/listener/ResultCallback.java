/*
 * Single-method callback contract that delivers one ZbehaviorResult to whoever implements it.
 */
package app.listener;

public interface ResultCallback {
    void onResult(ZbehaviorResult result);
}
