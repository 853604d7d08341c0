package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.e0_2;
import com.google.android.material.internal.k_2;

/**
 * Kind 0 of ChipCheckListener: material's own chip-group relay, which reaches into Chip's private
 * listeners. Not in the build: no public API does the same, and the library runs it for itself.
 */
final class ChipCheckListenerLibraryParts {
    public final Object target;

    ChipCheckListenerLibraryParts(Object target) {
        this.target = target;
    }

    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (0) {
            case 0: {
                // Keep the chip group's selection in sync, then notify the chip's own listener
                Chip chip = (Chip) target;
                k_2 internalListener = chip.j;
                if (internalListener != null) {
                    e0_2 groupListener = (e0_2) internalListener;
                    com.google.android.material.internal.a_2 group =
                            (com.google.android.material.internal.a_2) groupListener.a;
                    // Unchecking and checking take different group calls; the follow-up group.e()
                    // runs only when the chosen call returns true.
                    boolean changed = !checked ? group.f(chip, group.e) : group.a(chip);
                    if (changed)
                        group.e();
                }
                // The chip's own listener runs after the group handling, and still runs when no
                // group listener is set.
                CompoundButton.OnCheckedChangeListener userListener = chip.i;
                if (userListener != null)
                    userListener.onCheckedChanged(button, checked);
                return;
            }
        }
    }
}
