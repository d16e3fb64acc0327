/*
 * Builder for IdfaInfo; its constructor only forwards the default instance.
 */
package app.holder;

public final class IdfaInfoBuilder extends x2.E_2 {
    public IdfaInfoBuilder(x2.F_2 defaultInstance) {
        super(defaultInstance);
    }
}
