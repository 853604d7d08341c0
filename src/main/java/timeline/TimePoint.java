package timeline;

/**
 * A point on a timeline; two of them bound a range, the start at or before the end.
 */
public final class TimePoint {
    public final long position;

    public TimePoint(long position) {
        this.position = position;
    }
}
