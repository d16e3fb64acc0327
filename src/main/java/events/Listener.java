package events;

/** Hears of a content source change. */
public interface Listener {
    void onSourceChanged(int source);
}
