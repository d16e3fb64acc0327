package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

/** The dropdown end icon's state, as ClickDispatcher case 7 and TouchExplorationListener use it. */
public class DropdownIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public View iconView;

    public void onIconClicked() {
    }
}
