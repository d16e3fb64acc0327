package x2;

/** The list of a repeated field; f is the shared empty one. */
public final class p0_2 implements K_2 {
    public static final p0_2 f = new p0_2();
}
