package app.listener;

/**
 * Outcome of a behavior captcha, handed to a ResultCallback.
 */
public final class ZbehaviorResult {
    public int resultCode;
}
