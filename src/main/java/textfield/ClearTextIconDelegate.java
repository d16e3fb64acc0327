package textfield;

import android.widget.EditText;

/** The clear-text end icon's state, as ClickDispatcher case 6 reads it. */
public class ClearTextIconDelegate {
    public EditText editText;

    public void refreshIconState() {
    }
}
