package x2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the lite messages (the message runtime shrunk into the app): o answers by method number. */
public abstract class F_2 {
    /** The default instance of each message class. */
    public static final Map<Object, F_2> f = new ConcurrentHashMap<>();

    /** Registers the default instance of a message class. */
    public static void z(Class<?> type, F_2 defaultInstance) {
        defaultInstance.u();
        f.put(type, defaultInstance);
    }

    /** Marks this message as no longer changing. */
    public void u() {
    }

    /** A new builder (method number 5, see y.g). */
    public final Object n() {
        return o(5);
    }

    public abstract Object o(int methodToInvoke);

    /** The parser that reads messages of its default instance's type. */
    public static class a_2 {
        public a_2(F_2 defaultInstance) {
        }
    }
}
