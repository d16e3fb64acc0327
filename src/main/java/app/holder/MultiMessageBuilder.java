package app.holder;

/** The builder that several messages share; kind says which message it builds. */
public final class MultiMessageBuilder {
    public MultiMessageBuilder(int kind) {
    }
}
