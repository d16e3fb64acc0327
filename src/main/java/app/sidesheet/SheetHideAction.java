package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import commands.ViewCommand;

/**
 * Always returns true, so the command counts as handled whatever target state was stored.
 */
public final class SheetHideAction implements ViewCommand {
    public final int targetState;

    public final SideSheetBehavior sheet;

    public SheetHideAction(SideSheetBehavior behavior, int targetState) {
        this.sheet = behavior;
        this.targetState = targetState;
    }

    @Override
    public final boolean perform(View child) {
        this.sheet.w(this.targetState);
        return true;
    }
}
