/*
 * Handles a picked date (Long millis) in a two-step range picker. It keeps the start/end
 * MutableLongState values and two selection flags in sync and reports the resulting pair through
 * onRangeChange. Kind 0 handles a pick against the current start. The other kind always replaces
 * the end and reports (start, new end). Both share state with the caller, which reads the flags
 * and values during composition.
 */
package rewards;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RangeSelectionHandler implements Function1 {
    public final int kind;
    public final MutableState<Object> $endSelected$delegate;
    public final MutableLongState $endState;
    public final MutableState<Boolean> $startSelected$delegate;
    public final MutableLongState $startState;
    public final Function2 $onRangeChange;

    /**
     * This parameter order (end state before start flag) yields kind 1.
     */
    public RangeSelectionHandler(Function2 function2, MutableLongState millisState, MutableLongState millisState2, MutableState<Boolean> mutableState, MutableState<Object> mutableState2) {
        this.kind = 1;
        this.$onRangeChange = function2;
        this.$startState = millisState;
        this.$endState = millisState2;
        this.$startSelected$delegate = mutableState;
        this.$endSelected$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Long l = (Long) obj;
        switch (i) {
            case 0:
                long longValue = l.longValue();
                MutableLongState millisState = this.$startState;
                // A pick at or before the start becomes the new end. Because end then equals the
                // pick, end <= start always holds and the second value reported is start. For
                // example, with start 500 and pick 300, end becomes 300 and onRangeChange gets
                // (300, 500).
                if (longValue <= millisState.getLongValue()) {
                    this.$startSelected$delegate.setValue(Boolean.FALSE);
                    MutableLongState millisState2 = this.$endState;
                    millisState2.setLongValue(longValue);
                    this.$endSelected$delegate.setValue(l);
                    Long valueOf = Long.valueOf(millisState2.getLongValue());
                    if (millisState2.getLongValue() <= millisState.getLongValue()) {
                        valueOf = Long.valueOf(millisState.getLongValue());
                    }
                    this.$onRangeChange.invoke(Long.valueOf(millisState2.getLongValue()), valueOf);
                } else {
                    // A pick after the start only sets startSelected to true; no state value
                    // changes and onRangeChange is not called.
                    this.$startSelected$delegate.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                long longValue2 = l.longValue();
                MutableLongState millisState3 = this.$startState;
                // Compares the old end, before it is overwritten, with start; startSelected is
                // cleared only when start <= old end.
                if (millisState3.getLongValue() <= this.$endState.getLongValue()) {
                    this.$startSelected$delegate.setValue(Boolean.FALSE);
                }
                MutableLongState millisState4 = this.$endState;
                millisState4.setLongValue(longValue2);
                this.$endSelected$delegate.setValue(l);
                // No ordering is applied to the new end. With start 100 and pick 150 this reports
                // (100, 150), and with pick 50 it reports (100, 50).
                this.$onRangeChange.invoke(Long.valueOf(millisState3.getLongValue()), Long.valueOf(millisState4.getLongValue()));
                return Unit.INSTANCE;
        }
    }

    /**
     * This parameter order (start flag before end state) yields kind 0.
     */
    public RangeSelectionHandler(Function2 function2, MutableLongState millisState, MutableState<Boolean> mutableState, MutableLongState millisState2, MutableState<Object> mutableState2) {
        this.kind = 0;
        this.$onRangeChange = function2;
        this.$startState = millisState;
        this.$startSelected$delegate = mutableState;
        this.$endState = millisState2;
        this.$endSelected$delegate = mutableState2;
    }
}
