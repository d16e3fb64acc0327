package appbar;

import android.view.Window;

/** An action bar's menu click listener, as TypedHolder.onMenuItemSelected reads it. */
public class MenuClickAdapter {
    public Bar actionBar;

    public static class Bar {
        public Callback callback;
    }

    public static class Callback {
        public Window.Callback target;
    }
}
