/*
 * Binds a DeliveryOptionData to a one-argument callback so it can be held as a no-argument
 * function: invoke passes the stored target to action and returns Unit.
 */
package app.actions5;

import app.checkout.model.DeliveryOptionData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForwardAction implements Function0 {
    public final int kind;
    public final Function1 action;
    public final DeliveryOptionData target;

    public ForwardAction(Function1 function, DeliveryOptionData deliveryOptionData, int i) {
        this.kind = i;
        this.action = function;
        this.target = deliveryOptionData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 and every other kind value run the same call with target, so kind does not change
        // the outcome.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.target);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.target);
                return Unit.INSTANCE;
        }
    }
}
