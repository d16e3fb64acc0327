package util;

import android.text.InputType;
import android.widget.EditText;

public final class TextFieldUtils {
    /** A field whose input type is TYPE_NULL takes no typed text. */
    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }
}
