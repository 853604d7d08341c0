package androidx.coordinatorlayout.widget;

import java.io.File;
import java.util.Comparator;

/**
 * File order of the cache trim, chosen by kind. Kind 6 puts the least recently modified file first,
 * so trimming deletes the oldest entries.
 */
public final class OldestFileFirst implements Comparator<File> {
    public final int kind;

    public OldestFileFirst(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
