/*
 * Click handler that sets a boolean state to false and then calls a two-argument callback with a
 * fixed key and index.
 */
package app.offer.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResetAndInvokeAction implements Function0 {
    public ResetAndInvokeAction(Function2 action, String text, int index, MutableState checkedState, int caseId) {
        this.caseId = caseId;
        this.action = action;
        this.key = text;
        this.index = index;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so caseId doesn't change the result.
        switch (caseId){
            case 0: {
                boolean isLastGroup = false;
                // The state is cleared before the callback runs, so the callback already sees
                // false; index is boxed for the call, e.g. key "a" with index 2 calls action("a",
                // 2).
                checkedState.setValue(isLastGroup);
                Integer num = (Integer)index;
                action.invoke(key, num);
                return Unit.INSTANCE;
            }
            default: {
                boolean isLastGroup = false;
                checkedState.setValue(isLastGroup);
                Integer num = (Integer)index;
                action.invoke(key, num);
                return Unit.INSTANCE;
            }
        }
    }

    final public int caseId;
    final public Function2 action;
    final public String key;
    final public int index;
    final public MutableState checkedState;
}
