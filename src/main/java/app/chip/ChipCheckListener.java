package app.chip;

import android.widget.Button;
import android.widget.CompoundButton;

import com.zallalio.ui.mine.cancellation.CancellationStep2Fragment;

/**
 * Listener whose behaviour depends on kind: any kind but 0 treats target as a
 * CancellationStep2Fragment (kind 0, the chip relay, is in ChipCheckListenerLibraryParts.java).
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
            // case 0 (the Chip's own group relay, material internals): moved to ChipCheckListenerLibraryParts.java
            default: {
                // The button stays enabled exactly while the box is checked.
                CancellationStep2Fragment cancellationStep2Fragment = (CancellationStep2Fragment) target;
                ((Button) cancellationStep2Fragment.binding.btnCancellation).setEnabled(checked);
                return;
            }
        }
    }
}
