package app.handlers;

import com.example.myapplication.AdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Does nothing beyond returning the unit value.
 */
public final class AdOutcome implements Function0<Unit> {
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        AdActivity.Companion adActivityCompanion = AdActivity.Companion;
        return Unit.INSTANCE;
    }
}
