package app.chip;

import android.widget.Button;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.e0_2;
import com.google.android.material.internal.k_2;
import com.zallalio.ui.mine.cancellation.CancellationStep2Fragment;

/**
 * Listener whose behaviour depends on kind: 0 treats target as a Chip, any other value as a
 * CancellationStep2Fragment.
 */
public final class ChipCheckListener
        implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public ChipCheckListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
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
            default: {
                // The button stays enabled exactly while the box is checked.
                CancellationStep2Fragment cancellationStep2Fragment = (CancellationStep2Fragment) target;
                ((Button) cancellationStep2Fragment.binding.btnCancellation).setEnabled(checked);
                return;
            }
        }
    }
}
