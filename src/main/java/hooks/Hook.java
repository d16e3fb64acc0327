package hooks;

/** A marker TypedHolder carries; it declares no member. */
public interface Hook {
}
