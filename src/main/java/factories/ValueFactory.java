package factories;

/** Makes a value on each get(). */
public interface ValueFactory {
    Object get();
}
