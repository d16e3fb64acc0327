package T0;

import java.net.URL;

/** An upload response, as BackgroundTask.sendRequest builds it. */
public class c_2 {
    public c_2(int code, URL redirect, long nextRequestMillis) {
    }
}
