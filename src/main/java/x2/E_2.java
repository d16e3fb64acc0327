package x2;

/** Base of the lite message builders. */
public class E_2 {
    public E_2(F_2 defaultInstance) {
    }
}
