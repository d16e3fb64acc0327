package y;

/** Turns a method number (an enum kept as its ordinal plus one) into its ordinal. */
public final class g {
    public static int a(int value) {
        return value - 1;
    }
}
