package m2;

import java.io.Writer;

/** The JSON encoder context, with only the calls BackgroundTask.sendRequest makes. */
public class f_2 {
    public final Writer b;

    public f_2(Writer writer, Object a, Object b, Object c, Object d) {
        this.b = writer;
    }

    public f_2 e(Object value) {
        return this;
    }

    public void g() {
    }
}
