/*
 * Filters directory entries by a rule chosen from the id given at construction: id 0 accepts every
 * entry except the .expires marker, and any other id accepts only names made of cpu followed by
 * digits.
 */
package app.cpu;

import java.io.File;
import java.io.FileFilter;

public final class CpuDirectoryFilter implements FileFilter {
    public final int filterId;

    public CpuDirectoryFilter(int i) {
        this.filterId = i;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        switch (this.filterId) {
            case 0:
                // Everything except the ".expires" marker file
                return !file.getName().equals(".expires");
            default:
                // Names of the form "cpu" followed only by digits
                String name = file.getName();
                if (name.startsWith("cpu")) {
                    // Digits are checked from index 3 on, so "cpu" alone and "cpu12" pass while
                    // "cpufreq" fails.
                    for (int i = 3; i < name.length(); i++) {
                        if (!Character.isDigit(name.charAt(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
        }
    }
}
