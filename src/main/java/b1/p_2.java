package b1;

/** The work initializer, as the last BackgroundTask kind reads it. */
public class p_2 {
    public Object b;
    public Scheduler c;

    public interface Scheduler {
        void a(V0.t_2 transportContext, int attempt);
    }
}
