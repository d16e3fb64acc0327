package d1;

/** A unit of work run under the event store lock, as BackgroundTask kinds 3 to 6 implement it. */
public interface b_2 {
    Object a();
}
