/*
 * Builds a ContextualItem on each get() call by pulling a Context, a String and an Integer from
 * three injected providers, in that order, and casting each one. A provider returning the wrong
 * type throws ClassCastException, and a null from intProvider fails when it is unboxed to int.
 */
package app.provider;

import android.content.Context;

import factories.ValueFactory;

import providers.ValueProvider;

public final class ItemProvider implements ValueFactory {
    public final ValueProvider contextProvider;
    public final ValueProvider stringProvider;
    public final ValueProvider intProvider;

    public ItemProvider(ValueProvider contextProvider, ValueProvider stringProvider, ValueProvider intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    @Override
    public final Object get() {
        Object contextObject = contextProvider.get();
        Context context = (Context) contextObject;

        Object stringObject = stringProvider.get();
        String title = (String) stringObject;

        Object intObject = intProvider.get();
        Object intResult = intObject;
        int intValue = (Integer) intResult;

        return new ContextualItem(intValue, context, title);
    }
}
