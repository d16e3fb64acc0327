/*
 * Builder type whose only constructor hands the default instance to x2.E_2.
 */
package app.holder;

public final class PlainMessageBuilder extends x2.E_2 {
    public PlainMessageBuilder(x2.F_2 defaultInstance) {
        super(defaultInstance);
    }
}
