package J0;

import java.util.List;

/** The client-metrics builder that BackgroundTask kind 4 fills. */
public class i_2 {
    public Object a;
    public List<Object> b;
    public Object c;
    public String d;

    public i_2(int kind) {
    }
}
