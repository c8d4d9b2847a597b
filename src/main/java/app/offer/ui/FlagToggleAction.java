/*
 * One click-handler class for many toggles: caseId, fixed at construction, picks what invoke does
 * to one boolean MutableState. Cases 0, 1, 5, 14, 15 and 25 flip the value, 6 and 8 set it true,
 * 18 sets it false and also calls AppUtils.INSTANCE.setRegistered(false), and every other case,
 * including any id outside 0 to 28, sets it false.
 */
package app.offer.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import appstate.AppUtils;

public final class FlagToggleAction implements Function0 {
    /**
     * caseId is not range-checked; ids without a case of their own land in default.
     */
    public FlagToggleAction(MutableState state, int caseId) {
        this.caseId = caseId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (caseId){
            case 0: {
                MutableState checked = this.state;
                // Flipping reads the current value, so the state must hold a non-null Boolean;
                // null throws NullPointerException on unboxing and another type throws
                // ClassCastException. Example: true becomes false, and a second invoke restores
                // true.
                checked.setValue(!(Boolean) checked.getValue());
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState checked = this.state;
                checked.setValue(!(Boolean) checked.getValue());
                return Unit.INSTANCE;
            }
            // Setting false doesn't read the state, so it works whatever the state holds and
            // repeated calls leave it false.
            case 2: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 3: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 4: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 5: {
                MutableState checked = this.state;
                checked.setValue(!(Boolean) checked.getValue());
                return Unit.INSTANCE;
            }
            case 6: {
                MutableState checked = this.state;
                // One of only two cases that force true; calling it again keeps the value true.
                boolean value = true;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 7: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 8: {
                MutableState checked = this.state;
                // Same as case 6: sets true without reading the old value.
                boolean value = true;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 9: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 10: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 11: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 12: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 13: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 14: {
                MutableState checked = this.state;
                checked.setValue(!(Boolean) checked.getValue());
                return Unit.INSTANCE;
            }
            case 15: {
                MutableState checked = this.state;
                checked.setValue(!(Boolean) checked.getValue());
                return Unit.INSTANCE;
            }
            case 16: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 17: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 18: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                // The state is cleared before the app-wide call, so it is already false when
                // setRegistered(false) runs; this is the only case with an effect beyond the
                // state.
                AppUtils.INSTANCE.setRegistered(value);
                return Unit.INSTANCE;
            }
            case 19: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 20: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 21: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 22: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 23: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 24: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 25: {
                MutableState checked = this.state;
                // Same flip as case 0; an odd number of invokes inverts the starting value and an
                // even number restores it.
                checked.setValue(!(Boolean) checked.getValue());
                return Unit.INSTANCE;
            }
            case 26: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 27: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            case 28: {
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                // Covers negative ids and ids above 28, treating them like the plain false cases.
                MutableState checked = this.state;
                boolean value = false;
                checked.setValue(value);
                return Unit.INSTANCE;
            }
        }
    }

    final public int caseId;
    /**
     * Writes go through MutableState, so any composition reading this state is notified to
     * recompose.
     */
    final public MutableState state;
}
