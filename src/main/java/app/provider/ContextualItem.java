package app.provider;

import android.content.Context;

/** The item ItemProvider builds from a number, a context and a title. */
public final class ContextualItem {
    public ContextualItem(int number, Context context, String title) {
    }
}
