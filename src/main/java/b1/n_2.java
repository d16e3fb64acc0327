package b1;

/** The metrics uploader, as BackgroundTask kind 6 reads it. */
public class n_2 {
    public Object i;
}
