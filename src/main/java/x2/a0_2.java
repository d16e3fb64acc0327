package x2;

/** A map field's entry: key type, value type and the default value. */
public final class a0_2 {
    public a0_2(S0_2 keyType, S0_2 valueType, Object defaultValue) {
    }
}
