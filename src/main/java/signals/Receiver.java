package signals;

/** Hears of a content source change, compat form. */
public interface Receiver {
    void onSourceChangedCompat(int source);
}
