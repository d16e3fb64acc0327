package V0;

/** A transport context, as BackgroundTask reschedules it. */
public class t_2 {
}
