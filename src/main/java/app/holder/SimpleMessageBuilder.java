/*
 * Builder type whose only constructor hands the default instance to x2.E_2.
 */
package app.holder;

public final class SimpleMessageBuilder extends x2.E_2 {
    public SimpleMessageBuilder(x2.F_2 defaultInstance) {
        super(defaultInstance);
    }
}
