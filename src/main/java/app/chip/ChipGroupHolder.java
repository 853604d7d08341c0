/*
 * Holds a ChipGroup reference as a ChipGroupListener and adds no behaviour of its own.
 */
package app.chip;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupHolder
        implements ChipGroupListener {
    public final ChipGroup chipGroup;

    public ChipGroupHolder(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }
}
