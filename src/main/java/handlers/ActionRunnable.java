/*
 * Runs one of four UI actions chosen by kind, and casts target to the type that kind expects.
 * Kinds 0 and 1 put a record list fragment into its failed state, kind 2 carries on a side-sheet
 * settle step, and any other kind closes a bottom dialog. If a target's type does not match its
 * kind, run throws ClassCastException.
 */
package handlers;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior.StateSettlingTracker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zallalio.widgets.BottomDialog;
import com.zallalio.widgets.LoadView;

import app.adapter.DispatchCallback;

import java.util.ArrayList;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0 and 1 do the same three steps on different fragments. They end any running
            // refresh or load-more, show the load-failure view, and give the adapter a new empty
            // list so rows already shown are cleared.
            case 0:
                RecordContentFragment fragment = ((RecordContentFragment) target);
                ((SmartRefreshLayout) fragment.binding.c).closeHeaderOrFooter();
                ((LoadView) fragment.binding.a).showLoadFail();
                fragment.adapter.setItems(new ArrayList<>());
                break;
            case 1:
                RecordTypedFragment typedFragment = (RecordTypedFragment) target;
                ((SmartRefreshLayout) typedFragment.binding.e).closeHeaderOrFooter();
                ((LoadView) typedFragment.binding.c).showLoadFail();
                typedFragment.adapter.setItems(new ArrayList<>());
                break;
            case 2:
                StateSettlingTracker tracker = (StateSettlingTracker) target;
                // The tracker's pending flag is cleared first, before deciding whether settling
                // goes on.
                tracker.pending = false;
                SideSheetBehavior behavior = (SideSheetBehavior) tracker.owner;
                ViewDragHelper helper = behavior.i;
                // If a drag helper exists and reports that settling is still in progress, settleTo
                // is asked for the same target state again. Otherwise the behavior's state field
                // is checked as a fallback, and the target state is passed on only when that check
                // matches.
                if(helper != null && helper.continueSettling(true)) {
                    tracker.settleTo(tracker.targetState);
                }
                else if(behavior.h == 2) {
                    behavior.t(tracker.targetState);
                }
                break;
            default:
                ((BottomDialog) ((DispatchCallback) target).target).close();
                break;
        }
    }
}
