/*
 * Watches a ChipGroup's children and keeps the group's internal chip registry in step with them.
 * Chips added directly to the group get an id, are registered by that id and are wired with an
 * internal check listener. Removed chips are unwired and dropped. Both callbacks then forward to
 * an optional delegate, so other code can still observe hierarchy changes.
 */
package app.chip;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.internal.e0_2;
import com.google.android.material.internal.l;

import viewsupport.ViewSupport;

import java.util.WeakHashMap;

public final class ChipGroupHierarchyListener
        implements ViewGroup.OnHierarchyChangeListener {
    public ViewGroup.OnHierarchyChangeListener delegate;
    public final ChipGroup chipGroup;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && child instanceof Chip) {
            // An id of -1 means none was set; one is generated because the chip is stored under
            // its id just below.
            if (child.getId() == -1) {
                WeakHashMap viewMap = ViewSupport.viewMap;
                child.setId(View.generateViewId());
            }
            com.google.android.material.internal.a_2 group = chipGroup.h;
            Chip chip = (Chip) child;
            group.a.put(chip.getId(), chip);
            if (chip.isChecked()) {
                group.a(chip);
            }
            // An already checked chip is handed to the group before its listener is attached.
            chip.setInternalOnCheckedChangeListener(new e0_2(group));
        }
        // The delegate runs for every child, including non-chip views and other parents, and may
        // be null.
        ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && child instanceof Chip) {
            com.google.android.material.internal.a_2 group = chipGroup.h;
            l checkable = (Chip) child;
            // The chip is unwired first, then its id is removed from both of the group's
            // collections.
            checkable.setInternalOnCheckedChangeListener(null);
            group.a.remove(Integer.valueOf(checkable.getId()));
            group.b.remove(checkable.getId());
        }
        ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onChildViewRemoved(parent, child);
        }
    }
}
