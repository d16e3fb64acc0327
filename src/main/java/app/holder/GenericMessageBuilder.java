/*
 * Builder type whose only constructor forwards its default instance to x2.E_2.
 */
package app.holder;

public final class GenericMessageBuilder extends x2.E_2 {
    public GenericMessageBuilder(x2.F_2 defaultInstance) {
        super(defaultInstance);
    }
}
