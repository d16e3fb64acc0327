package c1;

/** The event store seen as metrics source, as BackgroundTask kind 4 receives it. */
public interface c_2 {
}
