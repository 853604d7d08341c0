package listener;

/**
 * Holds the one callback that the next behaviour result goes to (BehaviorActivity.notifyResult
 * clears it after use). The int is the kind of result the holder was made for.
 */
public final class ResultCallbackHolder {
    public static ResultCallbackHolder instance;

    public final int kind;
    public Object callback;

    public ResultCallbackHolder(int kind) {
        this.kind = kind;
    }
}
