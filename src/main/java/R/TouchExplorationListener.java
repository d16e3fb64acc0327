/*
 * Reacts to touch-exploration changes for one BackgroundTask owner, whose kind picks the payload
 * type: kind 3 holds a SearchBar, any other kind a DropdownIconDelegate. Equality and hash code
 * follow the owner, so two listeners wrapping equal owners count as the same listener in
 * collections.
 */
package R;

import viewsupport.ViewAccess;

import app.handlers.BackgroundTask;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import com.google.android.material.search.SearchBar;

import java.util.WeakHashMap;

import textfield.DropdownIconDelegate;
import util.TextFieldUtils;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final BackgroundTask owner;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        return this.owner.equals(((TouchExplorationListener) obj).owner);
    }

    @Override
    public final int hashCode() {
        return this.owner.hashCode();
    }

    public TouchExplorationListener(BackgroundTask backgroundTask) {
        this.owner = backgroundTask;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        BackgroundTask owner = this.owner;
        switch (owner.kind) {
            case 3: {
                ((SearchBar) owner.payload).setFocusableInTouchMode(z);
                return;
            }
            default: {
                DropdownIconDelegate delegate = (DropdownIconDelegate) owner.payload;
                AutoCompleteTextView textView = delegate.autoCompleteTextView;
                // Only a non-editable dropdown field changes its icon's accessibility importance;
                // with no text view, or an editable one, nothing happens.
                if (textView != null && !TextFieldUtils.isEditable(textView)) {
                    // 2 hides the icon from accessibility while touch exploration is on, 1 exposes it
                    int importance = z ? 2 : 1;
                    WeakHashMap viewMap = ViewAccess.viewMap;
                    delegate.iconView.setImportantForAccessibility(importance);
                }
                return;
            }
        }
    }
}
