/*
 * Defines a message type with a default instance registered through z at class load and an o(int)
 * that returns, by y.g.a's index, a constant byte, null, a descriptor naming two fields, a fresh
 * RenderingConfig, a builder, the default instance, or a parser kept in a volatile static field
 * once first built.
 */
package app.holder;

public final class RenderingConfig extends x2.F_2 implements x2.g0_2 {
    public static final RenderingConfig defaultInstance = new RenderingConfig();
    public static volatile x2.F_2.a_2 parser;

    static {
        RenderingConfig.z(RenderingConfig.class, defaultInstance);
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
                // Two field names, passed in this order to the x2.q0_2 constructor with
                // defaultInstance.
                Object[] fields = {"openglGpuEnabled_", "opportunityIdPlacementValidation_"};
                return new x2.q0_2(defaultInstance,
                        "",
                        fields);
            case 3:
                return new RenderingConfig();
            case 4:
                // Builder comes from MultiMessageBuilder(5); AdFormatInfo passes 2 and
                // TimeoutConfig passes 4 to the same constructor.
                return new MultiMessageBuilder(5);
            case 5:
                return defaultInstance;
            case 6: {
                x2.F_2.a_2 parser = RenderingConfig.parser;
                if (parser == null) {
                    // Locking on the class object and checking again keeps concurrent first
                    // callers from each storing their own parser.
                    synchronized (RenderingConfig.class) {
                        parser = RenderingConfig.parser;
                        if (parser == null) {
                            parser = new x2.F_2.a_2(defaultInstance);
                            RenderingConfig.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // Any value y.g.a returns outside 0 through 6 ends here.
                throw new UnsupportedOperationException();
        }
    }
}
