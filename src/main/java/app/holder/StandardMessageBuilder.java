/*
 * Builder type whose only constructor forwards its default instance to x2.E_2.
 */
package app.holder;

public final class StandardMessageBuilder extends x2.E_2 {
    public StandardMessageBuilder(x2.F_2 defaultInstance) {
        super(defaultInstance);
    }
}
