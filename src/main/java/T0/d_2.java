package T0;

/** The upload backend, as BackgroundTask.sendRequest reads it. */
public class d_2 {
    public m2.c_2 a;
    public int g_2;
}
