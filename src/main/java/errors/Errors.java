package errors;

import java.util.Iterator;

/** Makes the error TypedHolder throws for an unexpected menu provider. */
public final class Errors {
    private Errors() {
    }

    public static RuntimeException fromIterator(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected menu provider: " + iterator.next());
    }
}
