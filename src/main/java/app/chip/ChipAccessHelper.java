/*
 * Exposes a chip to accessibility services as up to two virtual nodes: the chip body and its close
 * icon. Hit-testing and the visible list decide which ids exist. The populate callbacks give each
 * node its description and bounds. Clicks on either id are routed back to the chip's own click
 * methods.
 */
package app.chip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.zallalio.wallet.R;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfo;
import virtualview.VirtualViewHelper;

import java.util.ArrayList;

// Virtual view 0 is the chip itself, virtual view 1 its close icon
public final class ChipAccessHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        Chip chip = this.chip;
        // A point maps to id 1 only if the accessor check passes and the point lies inside the
        // close icon's touch bounds; any other point, even one outside the chip, yields 0.
        boolean onCloseIcon = Chip._access$100(chip) && chip.getCloseIconTouchBounds().contains(x, y);
        if (!onCloseIcon) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList list) {
        list.add(0);
        Chip chip = this.chip;
        // Id 0 is always listed, while id 1 is added only when all three checks pass.
        if (Chip._access$100(chip) && chip.isCloseIconVisible() && this.chip.h != null) {
            list.add(1);
        }
    }

    @Override
    public final boolean performActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // 16 is AccessibilityNodeInfo.ACTION_CLICK
        if (action == 16) {
            Chip chip = this.chip;
            if (virtualViewId == 0) {
                return chip.performClick();
            }
            if (virtualViewId == 1) {
                return chip.performCloseIconClick();
            }
        }
        // Actions other than click, and unknown ids, return false, meaning the action was not
        // handled.
        return false;
    }

    @Override
    public final void onInitializeNodeInfo(NodeInfo node) {
        Chip chip = this.chip;
        boolean checkable = chip.isCheckable();
        AccessibilityNodeInfo info = node.info;
        info.setCheckable(checkable);
        info.setClickable(chip.isClickable());
        node.setClassName(chip.getAccessibilityClassName());
        info.setText(chip.getText());
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfo node) {
        AccessibilityNodeInfo info = node.info;
        // The empty fallback keeps a null or empty chip text out of the format call, and trim
        // strips whitespace around the formatted result.
        CharSequence empty = "";
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                info.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                info.setContentDescription(chip.getContext()
                        .getString(R.string.mtrl_chip_close_icon_content_description,
                                !TextUtils.isEmpty(text) ? text : empty).trim());
            }
            info.setBoundsInParent(chip.getCloseIconTouchBoundsInt());
            // The click action lets services call performActionForVirtualView with action 16 on id
            // 1.
            node.addAction(NodeAction.CLICK);
            info.setEnabled(chip.isEnabled());
        } else {
            // Any id other than 1 gets an empty description and bounds taken from a static Chip
            // field.
            info.setContentDescription("");
            info.setBoundsInParent(Chip.x);
        }
    }

    @Override
    public final void setVirtualViewSelected(int virtualViewId, boolean selected) {
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            // Only the close icon tracks selection; refreshDrawableState makes the chip rebuild
            // its drawable state after the flag changes.
            chip.n = selected;
            chip.refreshDrawableState();
        }
    }
}
