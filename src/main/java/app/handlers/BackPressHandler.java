package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.example.myapplication.AdActivity;

/**
 * Mode 0 targets an AdActivity and passes true to the superclass. Mode 1 targets a FragmentManager and passes
 * false. The constructor used fixes the mode.
 */
public final class BackPressHandler extends androidx.activity.OnBackPressedCallback {
    public final int mode;
    public final Object target;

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
                AdActivity.Companion adActivityCompanion = AdActivity.Companion;
                AdActivity adActivity = (AdActivity) obj;
                // Without ads, back finishes the activity at once. With ads, a dialog is shown
                // instead and the activity stays open.
                if (!adActivity.shouldShowAds()) {
                    adActivity.finish();
                    break;
                } else {
                    // Inflated with no parent because the dialog hosts the view.
                    View viewInflate = adActivity.getLayoutInflater().inflate(2131492917, (ViewGroup) null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(adActivity);
                    AlertDialog.Builder alertParams = builder;
                    // The view goes on the builder params before create, so the dialog contains
                    // it.
                    alertParams.setView(viewInflate);
                    alertParams.getClass();
                    // Created before the button listeners are attached, since both listeners need
                    // this dialog. The second button only dismisses it.
                    Dialog dialogA = builder.create();
                    ((Button) viewInflate.findViewById(2131296376)).setOnClickListener(new MultiActionClickListener(2, adActivity, dialogA));
                    ((Button) viewInflate.findViewById(2131296375)).setOnClickListener(new ClickDispatcher(dialogA, 0));
                    dialogA.show();
                    break;
                }
            default:
                FragmentManager manager = (FragmentManager) obj;
                manager.executePendingTransactions();
                if (isEnabled()) {
                    manager.popBackStackImmediate();
                }
                break;
        }
    }

    public BackPressHandler(FragmentManager manager) {
        super(false);
        this.mode = 1;
        this.target = manager;
    }
}
