package rewards;

import c1.l1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Handles one picked value for a start/end range. The constructor argument order sets kind: (fn,
 * start, end, flag, flag) gives 1 and (fn, start, flag, end, flag) gives 0.
 */
public final class RangeSelectionHandler implements Function1 {
    public final int kind;
    public final c1.e1_2 $endSelected$delegate;
    public final l1 $endState;
    public final c1.e1_2 $startSelected$delegate;
    public final l1 $startState;
    public final Function2 $onRangeChange;

    public RangeSelectionHandler(Function2 function2, l1 millisState, l1 millisState2, c1.e1_2 mutableState, c1.e1_2 mutableState2) {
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
                l1 millisState = this.$startState;
                // Kind 0: a value not after the current start becomes the new end. A later value
                // only sets the start flag to true and reports nothing.
                if (longValue <= millisState.h()) {
                    this.$startSelected$delegate.setValue(Boolean.FALSE);
                    l1 millisState2 = this.$endState;
                    millisState2.k(longValue);
                    // The end holder gets the Long itself, not a Boolean.
                    this.$endSelected$delegate.setValue(l);
                    Long valueOf = Long.valueOf(millisState2.h());
                    // The reported second value is never below the start. For example, start 100
                    // and end 80 report (80, 100).
                    if (millisState2.h() <= millisState.h()) {
                        valueOf = Long.valueOf(millisState.h());
                    }
                    this.$onRangeChange.invoke(Long.valueOf(millisState2.h()), valueOf);
                } else {
                    this.$startSelected$delegate.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                long longValue2 = l.longValue();
                l1 millisState3 = this.$startState;
                // This compares against the old end, before the write below. Kind 1 always stores
                // the new end and reports (start, end), even when the end falls before the start.
                if (millisState3.h() <= this.$endState.h()) {
                    this.$startSelected$delegate.setValue(Boolean.FALSE);
                }
                l1 millisState4 = this.$endState;
                millisState4.k(longValue2);
                this.$endSelected$delegate.setValue(l);
                this.$onRangeChange.invoke(Long.valueOf(millisState3.h()), Long.valueOf(millisState4.h()));
                return Unit.INSTANCE;
        }
    }

    public RangeSelectionHandler(Function2 function2, l1 millisState, c1.e1_2 mutableState, l1 millisState2, c1.e1_2 mutableState2) {
        this.kind = 0;
        this.$onRangeChange = function2;
        this.$startState = millisState;
        this.$startSelected$delegate = mutableState;
        this.$endState = millisState2;
        this.$endSelected$delegate = mutableState2;
    }
}
