/*
 * One click listener type for many buttons: clickType picks the action and target holds the object
 * it acts on, cast to the type that branch expects. The constructor takes the target first and the
 * type second. Types 0 to 4 dismiss a dialog or send back to an activity, 6 and 7 drive clear-text
 * and dropdown icons, and every value outside 0 to 7 toggles password masking.
 */
package app.handlers;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.myapplication.HomeworkActivity;
import com.example.myapplication.HtmlViewActivity;
import com.example.myapplication.RoadmapActivity;
import com.example.myapplication.SavedNotesActivity;
import com.google.android.material.datepicker.MaterialDatePicker;

import textfield.ClearTextIconDelegate;
import textfield.DropdownIconDelegate;
import textfield.PasswordToggleDelegate;
import androidx.appcompat.app.AlertDialog;

public final class ClickDispatcher implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.clickType = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.clickType) {
            case 0:
                ((AlertDialog) obj).dismiss();
                break;
            case 1:
                ((HomeworkActivity) obj).onBackPressed();
                break;
            case 2:
                ((HtmlViewActivity) obj).onBackPressed();
                break;
            case 3:
                ((RoadmapActivity) obj).onBackPressed();
                break;
            case 4:
                ((SavedNotesActivity) obj).onBackPressed();
                break;
            case 5:
                MaterialDatePicker picker = (MaterialDatePicker) obj;
                picker.getSelection();
                throw null;
            case 6:
                ClearTextIconDelegate clearTextDelegate = (ClearTextIconDelegate) obj;
                EditText editText = clearTextDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // Clearing the Editable empties it in place; the icon is refreshed even
                        // when the text was null, as long as the field exists.
                        text.clear();
                    }
                    clearTextDelegate.refreshIconState();
                }
                break;
            case 7:
                ((DropdownIconDelegate) obj).onIconClicked();
                break;
            default:
                PasswordToggleDelegate passwordDelegate = (PasswordToggleDelegate) obj;
                TextView textView = passwordDelegate.editText;
                if (textView != null) {
                    // The caret position is read before the masking swap and put back after it, so
                    // toggling leaves the caret where it was; -1, meaning no selection, is not
                    // restored.
                    int iSelectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.editText;
                    // Masked text becomes plain and anything else becomes masked; e.g. dots with
                    // the caret at 5 turn into readable text with the caret still at 5.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (iSelectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(iSelectionEnd);
                    }
                    passwordDelegate.refreshIconState();
                }
                break;
        }
    }
}
