/*
 * Stateless MineController implementation, shared as the single INSTANCE and adding no members.
 */
package app.coroutines;

public final class EmptyCallback implements MineController {

    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
