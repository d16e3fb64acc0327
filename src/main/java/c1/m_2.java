package c1;

/** The delete-old-events work of BackgroundTask kind 5. */
public class m_2 {
    public m_2(p_2 store, long cutoff) {
    }
}
