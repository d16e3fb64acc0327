/*
 * Passes the given default message instance on to the E_2 builder base.
 */
package app.holder;

public final class SharedDataEnvelopeBuilder extends x2.E_2 {
    public SharedDataEnvelopeBuilder(x2.F_2 defaultInstance) {
        super(defaultInstance);
    }
}
