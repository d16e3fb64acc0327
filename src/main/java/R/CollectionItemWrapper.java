package R;

/**
 * Holds a platform CollectionItemInfo; androidx's CollectionItemInfoCompat wraps one only from
 * inside its own package.
 */
public class CollectionItemWrapper {
    public final Object info;

    public CollectionItemWrapper(Object info) {
        this.info = info;
    }
}
