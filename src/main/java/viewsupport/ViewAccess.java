package viewsupport;

import java.util.WeakHashMap;

/**
 * The view map TouchExplorationListener reads; androidx's ViewCompat keeps its own private.
 */
public final class ViewAccess {
    public static WeakHashMap viewMap;
}
