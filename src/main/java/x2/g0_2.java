package x2;

/** Marks a lite message. */
public interface g0_2 {
}
