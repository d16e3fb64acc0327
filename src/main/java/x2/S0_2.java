package x2;

/** Field types of the wire format. */
public enum S0_2 {
    STRING,
    MESSAGE
}
