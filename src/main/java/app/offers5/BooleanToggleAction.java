/*
 * Function0 that writes to a Boolean MutableState and returns Unit. Case indices 0 and 3 flip the
 * current value, and every other index sets it to false. For example, with the state true, index 0
 * sets it to false, and a second call sets it back to true.
 */
package app.offers5;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanToggleAction implements Function0 {
    public final int caseIndex;
    public final MutableState state;

    /**
     * The state comes first and the index second, which is the reverse of the field order.
     */
    public BooleanToggleAction(MutableState mutableFlag, int n) {
        this.caseIndex = n;
        this.state = mutableFlag;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            // Default covers any index outside 0 to 9, negatives included, and clears the flag.
            default: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 9: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 8: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 7: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 6: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 5: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 4: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 3: {
                // The cast assumes the state holds a non-null Boolean. A null value or another
                // type would throw here.
                Object t = this.state.getValue();
                this.state.setValue(Boolean.valueOf(!((Boolean)t).booleanValue()));
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Case 0 has no body, so it leaves the switch and reaches the toggle below, behaving
            // exactly like case 3.
            case 0: 
        }
        Object t = this.state.getValue();
        this.state.setValue(Boolean.valueOf(!((Boolean)t).booleanValue()));
        return Unit.INSTANCE;
    }
}
