package textfield;

import android.widget.EditText;

/** The password toggle end icon's state, as ClickDispatcher case 8 reads it. */
public class PasswordToggleDelegate {
    public EditText editText;

    public void refreshIconState() {
    }
}
