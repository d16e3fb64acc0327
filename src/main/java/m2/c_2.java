package m2;

/** The JSON data encoder, as BackgroundTask.sendRequest reads it. */
public class c_2 {
    public Object e;
}
