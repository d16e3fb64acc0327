/*
 * Handles a back press either by offering an exit dialog from an AdActivity or by popping a
 * FragmentManager back stack. When ads should show, the dialog's leave button goes to
 * MultiActionClickListener and its stay button to ClickDispatcher.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.example.myapplication.AdActivity;
import com.example.myapplication.R;

/**
 * Mode 0 targets an AdActivity and passes true to the superclass. Mode 1 targets a FragmentManager and passes
 * false. The constructor used fixes the mode.
 */
public final class BackPressHandler extends androidx.activity.OnBackPressedCallback {
    public final int mode;
    public final Object target;

    /**
     * Enabled from the start, so it intercepts back as soon as it is added to a dispatcher.
     */
    public BackPressHandler(AdActivity adActivity) {
        super(true);
        this.mode = 0;
        this.target = adActivity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                AdActivity adActivity = (AdActivity) obj;
                // Without ads the activity finishes at once and no dialog is built.
                if (!adActivity.shouldShowAds()) {
                    adActivity.finish();
                    break;
                } else {
                    View dialogView = adActivity.getLayoutInflater().inflate(R.layout.dialog_exit, (ViewGroup) null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(adActivity);
                    // The view goes on the builder before create, so the dialog contains it.
                    builder.setView(dialogView);
                    Dialog dialog = builder.create();
                    dialogView.findViewById(R.id.btn_leave).setOnClickListener(new MultiActionClickListener(2, adActivity, dialog));
                    // ClickDispatcher mode 0 casts its target to AlertDialog, which holds because
                    // the builder's create returns one.
                    dialogView.findViewById(R.id.btn_stay).setOnClickListener(new ClickDispatcher(dialog, 0));
                    dialog.show();
                    break;
                }
            default:
                FragmentManager manager = (FragmentManager) obj;
                // Pending transactions run first and the enabled check comes after them, so the
                // pop happens only while the callback is still enabled.
                manager.executePendingTransactions();
                if (isEnabled()) {
                    manager.popBackStackImmediate();
                }
                break;
        }
    }

    public BackPressHandler(FragmentManager manager) {
        // Starts disabled; it handles back only once something enables it.
        super(false);
        this.mode = 1;
        this.target = manager;
    }
}
