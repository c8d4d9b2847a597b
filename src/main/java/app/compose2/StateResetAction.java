/*
 * Writes one fixed value, chosen by kind, into the MutableState it was built with, and returns
 * Unit. Most kinds, and any kind not listed, write Boolean.FALSE; kinds 1, 7, 12, 19, 20, 22, 23
 * and 24 write Boolean.TRUE. Kinds 16, 21 and 27 write non-Boolean values, and kind 8 hands the
 * state to SheetResetAction instead. The value type a state must accept therefore depends on the
 * kind it is paired with.
 */
package app.compose2;

import app.ui.state.StateDefaults;
import androidx.compose.runtime.MutableState;
import e3.TextFieldValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final MutableState state;
    public final int kind;

    /**
     * The state is held as given, so every invocation writes into the same holder the caller
     * reads.
     */
    public StateResetAction(final MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            // Any kind outside 0 to 28, such as -1 or 29, lands here and writes false, the same as
            // the listed false kinds.
            default: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 0: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 4: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 5: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 6: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 7: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 8: {
                // Moved whole into SheetResetAction (the settings screen's action sheet).
                new SheetResetAction(this.state).invoke();
                // Nothing is written here directly; whatever SheetResetAction does to this state
                // is the whole effect of kind 8.
                return Unit.INSTANCE;
            }
            case 9: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 10: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 11: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 12: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 13: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 14: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 15: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 16: {
                // Sets the state to null rather than false, so a state paired with kind 16 must
                // accept a nullable value.
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 17: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 18: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 19: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 20: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 21: {
                // Writes the shared StateDefaults.DEFAULT object, not a Boolean.
                this.state.setValue(StateDefaults.DEFAULT);
                return Unit.INSTANCE;
            }
            case 22: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 23: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 24: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 25: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 26: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Case order in the switch carries no meaning; 28 sits before 27, but each label is
            // matched on its own.
            case 28: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 27: {
                // Writes a value built by TextFieldValues.create, so kind 27 pairs with a
                // text-field state rather than a Boolean one.
                this.state.setValue(TextFieldValues.create("", 0L, 6));
                return Unit.INSTANCE;
            }
        }
    }
}
