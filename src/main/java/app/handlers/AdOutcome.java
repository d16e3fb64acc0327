/*
 * Function0 with no side effects that always returns Kotlin's Unit instance.
 */
package app.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdOutcome implements Function0<Unit> {
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
