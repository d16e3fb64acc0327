package x2;

/** A message's field layout: its default instance, the encoded info and the field names and types. */
public final class q0_2 {
    public q0_2(F_2 defaultInstance, String info, Object[] objects) {
    }
}
