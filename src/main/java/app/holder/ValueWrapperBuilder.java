/*
 * Lite message builder that hands its default instance to the E_2 base.
 */
package app.holder;

public final class ValueWrapperBuilder extends x2.E_2 {
    public ValueWrapperBuilder(x2.F_2 defaultInstance) {
        super(defaultInstance);
    }
}
