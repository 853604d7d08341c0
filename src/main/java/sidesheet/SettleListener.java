/*
 * Accessibility command bound to one side sheet and one fixed state value. When the command is
 * performed, it passes that state to the sheet's s method.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SettleListener implements AccessibilityViewCommand {

    //侧边栏对象
    public final SideSheetBehavior sheet;

    // 要切换到的状态
    public final int settleState;

    public SettleListener(SideSheetBehavior sheet, int settleState) {
        this.sheet = sheet;
        this.settleState = settleState;
    }

    @Override
    public final boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
        //切换抽屉的状态
        this.sheet.s(this.settleState);
        // Returning true reports the command as handled to the accessibility framework.
        return true;
    }
}
