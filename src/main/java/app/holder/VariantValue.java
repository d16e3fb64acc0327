/*
 * Defines a message type whose default instance is set up at class load by calling u() and placing
 * it in x2.F_2.f, and whose o(int) returns, per y.g.a's index, a constant, a descriptor with a
 * value field, its case field and five option classes, a new instance, a builder, the default
 * instance, or a parser built once and cached.
 */
package app.holder;

public final class VariantValue extends x2.F_2 implements x2.g0_2 {
    public static final VariantValue defaultInstance;
    public static volatile x2.F_2.a_2 parser;

    static {
        // Kept in a local so u() and the map entry both act on the object stored as
        // defaultInstance.
        VariantValue variantValue = new VariantValue();
        defaultInstance = variantValue;
        // Unlike the other types here, no z call is made: u() runs on the new object and it is
        // then put into x2.F_2.f under VariantValue.class.
        variantValue.u();
        x2.F_2.f.put(VariantValue.class, variantValue);
    }

    @Override
    public final Object o(int methodToInvoke) {
        // 0: memoized isInitialized, 1: set memoized value, 2: message info,
        // 3: new instance, 4: new builder, 5: default instance, 6: parser
        switch (y.g.a(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Five option classes, First through Fifth, follow the value_ and valueCase_ names
                // in this order.
                Object[] fields = {"value_", "valueCase_", FirstVariantOption.class, SecondVariantOption.class, ThirdVariantOption.class,
                        FourthVariantOption.class, FifthVariantOption.class};
                return new x2.q0_2(defaultInstance,
                        "",
                        fields);
            case 3:
                return new VariantValue();
            case 4:
                // Builder comes from MultiMessageBuilder(8), the same constructor AdFormatInfo
                // calls with 2.
                return new MultiMessageBuilder(8);
            case 5:
                return defaultInstance;
            case 6: {
                x2.F_2.a_2 parser = VariantValue.parser;
                if (parser == null) {
                    // Re-checked under the class lock so only the first thread to get here creates
                    // and stores a parser.
                    synchronized (VariantValue.class) {
                        parser = VariantValue.parser;
                        if (parser == null) {
                            parser = new x2.F_2.a_2(defaultInstance);
                            VariantValue.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
