package s1;

/** The transport logger, with only the calls BackgroundTask.sendRequest makes. */
public class e_2 {
    public static String M(String tag) {
        return tag;
    }

    public static void B(String tag, String message, Exception e) {
    }

    public static void u(String tag, String format, Object arg) {
    }
}
