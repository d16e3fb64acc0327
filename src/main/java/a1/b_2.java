package a1;

/** The dropped-events cursor reader of BackgroundTask kind 4. */
public class b_2 {
    public b_2(Object store, Object counts, Object metrics, int kind) {
    }
}
