package T0;

import java.net.URL;

/** An upload request, as BackgroundTask.sendRequest reads it. */
public class b_2 {
    public URL a;
    public Object b;
    public String c;
}
