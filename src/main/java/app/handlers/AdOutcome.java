package app.handlers;

import com.example.myapplication.AdActivity;

import NoteModels.UnitValue;
import functions.NoArgFunction;

/**
 * Does nothing beyond returning the unit value.
 */
public final class AdOutcome implements NoArgFunction {
    @Override // functions.NoArgFunction
    public final Object invoke() {
        AdActivity.AdActivityCompanion adActivityCompanion = AdActivity.Companion;
        return UnitValue.INSTANCE;
    }
}
