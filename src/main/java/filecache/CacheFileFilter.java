package filecache;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks the entries of a cache directory that a trim may delete. Kind 0 (and any other) takes
 * plain files only, so subdirectories such as the ".expires" marker are kept.
 */
public final class CacheFileFilter implements FileFilter {
    public final int kind;

    public CacheFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        switch (kind) {
            default:
                return file.isFile();
        }
    }
}
