/*
 * Accessibility command that, when performed, moves the stored SideSheetBehavior to the state
 * fixed at construction and always reports the command as handled, whatever view or arguments it
 * receives.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SheetHideAction implements AccessibilityViewCommand {
    public final int targetState;

    public final SideSheetBehavior sheet;

    public SheetHideAction(SideSheetBehavior behavior, int targetState) {
        this.sheet = behavior;
        this.targetState = targetState;
    }

    @Override
    public final boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
        this.sheet.setState(this.targetState);
        return true;
    }
}
