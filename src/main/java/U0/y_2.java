package U0;

import java.io.Reader;

/** The upload response body, as BackgroundTask.sendRequest reads it. */
public class y_2 {
    public long a;

    public static y_2 a(Reader reader) {
        return new y_2();
    }
}
