package widget;

/** A marker TypedHolder carries; it declares no member. */
public interface Handler {
}
