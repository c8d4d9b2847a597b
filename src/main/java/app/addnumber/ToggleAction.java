/*
 * Callbacks that set the loading flag of a VerificationViewModel. Kind 0 and every kind above 2
 * set it to true; kinds 1 and 2 set it to false. Each write runs in a compareAndSet loop on the
 * MutableStateFlow, which repeats until the swap succeeds, so the flag always ends with the chosen
 * value. Each invocation returns Unit.
 */
package app.addnumber;

import app.contactinfo.VerificationViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {

    public final int kind;

    public final VerificationViewModel state;

    public ToggleAction(VerificationViewModel verificationViewModel, int i) {
        this.kind = i;
        this.state = verificationViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reads the current value and checks it before swapping. The cast throws if the
                // value is not a Boolean, and getClass throws if it is null. compareAndSet fails
                // only when another writer changed the flag after the read, and then the loop
                // reads again.
                MutableStateFlow stateFlowImpl = this.state.loading;
                while (true) {
                    Object value = stateFlowImpl.getValue();
                    ((Boolean) value).getClass();
                    if (stateFlowImpl.compareAndSet(value, Boolean.TRUE)) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                MutableStateFlow stateFlowImpl2 = this.state.loading;
                while (true) {
                    Object value2 = stateFlowImpl2.getValue();
                    ((Boolean) value2).getClass();
                    if (stateFlowImpl2.compareAndSet(value2, Boolean.FALSE)) {
                        return Unit.INSTANCE;
                    }
                }
            case 2:
                MutableStateFlow stateFlowImpl3 = this.state.loading;
                while (true) {
                    Object value3 = stateFlowImpl3.getValue();
                    ((Boolean) value3).getClass();
                    if (stateFlowImpl3.compareAndSet(value3, Boolean.FALSE)) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                MutableStateFlow stateFlowImpl4 = this.state.loading;
                while (true) {
                    Object value4 = stateFlowImpl4.getValue();
                    ((Boolean) value4).getClass();
                    if (stateFlowImpl4.compareAndSet(value4, Boolean.TRUE)) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
