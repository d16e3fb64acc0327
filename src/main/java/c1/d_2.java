package c1;

/** The event store seen as cleaner, as BackgroundTask kind 5 receives it. */
public interface d_2 {
}
