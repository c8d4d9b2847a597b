/*
 * Calls observeData on the held BillPaymentViewModel with the held coroutine scope, then returns
 * Unit. Every branch of the switch makes that same call, so kind has no effect on the result.
 */
package app.actions3;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.billpay.ui.BillPaymentViewModel;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final BillPaymentViewModel target;
    public final CoroutineScope scope;

    public CallbackAction(BillPaymentViewModel billPaymentViewModel, CoroutineScope coroutineScope, int kind) {
        this.kind = kind;
        this.target = billPaymentViewModel;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, kind 0, kind 2 and kind 9 all end in the same observeData(scope) call on
        // the same target.
        switch (this.kind) {
            case 0:
                this.target.observeData(this.scope);
                return Unit.INSTANCE;
            case 1:
                this.target.observeData(this.scope);
                return Unit.INSTANCE;
            case 2:
                this.target.observeData(this.scope);
                return Unit.INSTANCE;
            default:
                this.target.observeData(this.scope);
                return Unit.INSTANCE;
        }
    }
}
