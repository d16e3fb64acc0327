package m2;

/** The JSON encoder configuration, as BackgroundTask.sendRequest reads it. */
public class e_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
}
