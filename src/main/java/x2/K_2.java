package x2;

/** A repeated field's list. */
public interface K_2 {
}
