/*
 * Abstract listener with one hook for opening and one for closing; subclasses implement both.
 */
package app.sidesheet;

public abstract class SheetCallback {
    public abstract void onOpened();
    public abstract void onClosed();
}
