/*
 * Defines a message type with a static newBuilder entry point, a default instance registered at
 * class load, and an o(int) that answers y.g.a's index with a constant, a descriptor naming a
 * value field, its case field and nine option classes, a new instance, a ValueWrapperBuilder
 * wrapping the default instance, the default instance, or a parser created once and shared through
 * a volatile field.
 */
package app.holder;

public final class ValueWrapper extends x2.F_2 implements x2.g0_2 {
    public static final ValueWrapper defaultInstance = new ValueWrapper();
    public static volatile x2.F_2.a_2 parser;

    static {
        x2.F_2.z(ValueWrapper.class, defaultInstance);
    }

    /**
     * The cast succeeds only when n() returns a ValueWrapperBuilder, such as the one case 4 of o
     * creates; any other type makes it throw ClassCastException.
     */
    public static ValueWrapperBuilder newBuilder() {
        return (ValueWrapperBuilder) defaultInstance.n();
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
                // Order is value_, valueCase_, then the option classes First through Ninth;
                // reordering changes the array x2.q0_2 receives.
                Object[] fields = {"value_", "valueCase_", FirstWrapperOption.class, SecondWrapperOption.class, ThirdWrapperOption.class,
                        FourthWrapperOption.class, FifthWrapperOption.class,
                        SixthWrapperOption.class, SeventhWrapperOption.class,
                        EighthWrapperOption.class, NinthWrapperOption.class
                };
                return new x2.q0_2(defaultInstance,
                        "",
                        fields);
            case 3:
                return new ValueWrapper();
            case 4:
                return new ValueWrapperBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the unlocked read serves every call after the first, and
                // the locked re-read stops two racing threads each storing a parser.
                x2.F_2.a_2 parser = ValueWrapper.parser;
                if (parser == null) {
                    synchronized (ValueWrapper.class) {
                        parser = ValueWrapper.parser;
                        if (parser == null) {
                            parser = new x2.F_2.a_2(defaultInstance);
                            ValueWrapper.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                // Reached for every y.g.a result other than 0 through 6.
                throw new UnsupportedOperationException();
        }
    }
}
