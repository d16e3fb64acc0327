/*
 * Builder type whose only constructor hands the given default instance to x2.E_2.
 */
package app.holder;

public final class BasicMessageBuilder extends x2.E_2 {
    public BasicMessageBuilder(x2.F_2 defaultInstance) {
        super(defaultInstance);
    }
}
