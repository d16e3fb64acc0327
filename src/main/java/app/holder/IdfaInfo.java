/*
 * Defines a message type with two boolean fields, a default instance registered through x2.F_2.z
 * at class load, and an o(int) that maps y.g.a's index to a constant, a descriptor, a new
 * instance, an IdfaInfoBuilder, the default instance, or a parser built on first request and
 * shared afterwards.
 */
package app.holder;

public final class IdfaInfo extends x2.F_2 implements x2.g0_2 {
    public static final IdfaInfo defaultInstance = new IdfaInfo();
    public static volatile x2.F_2.a_2 parser;
    /**
     * Plain boolean that starts false; nothing in o(int) reads or writes it.
     */
    public boolean initialized;
    /**
     * Also starts false and is not touched by o(int).
     */
    public boolean idfaCollected;

    static {
        x2.F_2.z(IdfaInfo.class, defaultInstance);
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
                Object[] fields = {"idfa_",
                        ""};
                return new x2.q0_2(defaultInstance,
                        "",
                        fields);
            case 3:
                return new IdfaInfo();
            case 4:
                return new IdfaInfoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Reading the volatile field once into a local lets every call after the first
                // return without taking the lock.
                x2.F_2.a_2 parser =
                        IdfaInfo.parser;
                if (parser == null) {
                    synchronized (IdfaInfo.class) {
                        // Re-read under the class lock, because another thread may have stored a
                        // parser between the unlocked check and acquiring the lock; this stops the
                        // method replacing one already stored.
                        parser =
                                IdfaInfo.parser;
                        if (parser == null) {
                            parser =
                                    new x2.F_2.a_2(defaultInstance);
                            // Written to the volatile field, so threads on the unlocked path see a
                            // fully constructed parser.
                            IdfaInfo.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
