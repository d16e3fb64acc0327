package Q;

/** The transport-context cursor reader of the last BackgroundTask kind. */
public class i_2 {
    public i_2(int kind) {
    }
}
