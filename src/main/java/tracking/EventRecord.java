package tracking;

/**
 * One queued behaviour event: the key of the log it belongs to, its text and the epoch millis at
 * which it happened.
 */
public final class EventRecord {
    public String key;
    public String value;
    public long time;
}
