package k2;

/** The encoding failure that BackgroundTask.sendRequest catches. */
public class b_2 extends RuntimeException {
}
