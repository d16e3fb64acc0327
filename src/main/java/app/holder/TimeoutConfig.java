/*
 * Defines a message type with a default instance registered at class load and an o(int) that
 * answers y.g.a's index with a constant byte, null, a descriptor over two timeout field names, a
 * new instance, a builder, the default instance, or a volatile cached parser.
 */
package app.holder;

public final class TimeoutConfig extends x2.F_2 implements x2.g0_2 {
    public static final TimeoutConfig defaultInstance = new TimeoutConfig();
    public static volatile x2.F_2.a_2 parser;

    static {
        // Runs after the defaultInstance initializer above, so z always gets the constructed
        // object.
        TimeoutConfig.z(TimeoutConfig.class, defaultInstance);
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
                // Field names in the order the x2.q0_2 descriptor receives them.
                Object[] fields = {"loadTimeoutMs_", "showTimeoutMs_"};
                return new x2.q0_2(defaultInstance,
                        "",
                        fields);
            case 3:
                return new TimeoutConfig();
            case 4:
                // The builder is a MultiMessageBuilder made from 4, not one wrapping
                // defaultInstance.
                return new MultiMessageBuilder(4);
            case 5:
                return defaultInstance;
            case 6: {
                // First call builds the parser under the class lock; later calls return the stored
                // one without locking.
                x2.F_2.a_2 parser = TimeoutConfig.parser;
                if (parser == null) {
                    synchronized (TimeoutConfig.class) {
                        parser = TimeoutConfig.parser;
                        if (parser == null) {
                            parser = new x2.F_2.a_2(defaultInstance);
                            TimeoutConfig.parser = parser;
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
