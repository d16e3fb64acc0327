package widget;

import java.util.Collection;

/** A toolbar's menu item listener, as TypedHolder.onMenuItemSelected reads it. */
public class ToolbarMenuBridge {
    public Host toolbar;

    public static class Host {
        public Providers I;
        public Object K;
    }

    public static class Providers {
        public Collection<Object> providers;
    }
}
