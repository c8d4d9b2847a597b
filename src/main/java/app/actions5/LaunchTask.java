/*
 * When invoked, builds a DeliveryModeUpdater from the stored view model, connection data, text and
 * two ints, and passes it with the scope to i0_2.p. A ViewModelCallback of kind 22 on the same
 * view model is attached to the result through invokeOnCompletion. It therefore runs once that job
 * completes, whether normally, by failure or by cancellation.
 */
package app.actions5;

import kotlinx.coroutines.CoroutineScope;
import eo.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.checkout.model.ConnectionCheckoutData;
import app.sync.CheckoutViewModel;
import app.ui.screens2.ViewModelCallback;

public final class LaunchTask implements Function0 {
    public final CoroutineScope scope;
    public final CheckoutViewModel holder;
    public final ConnectionCheckoutData source;
    public final String text;
    public final int first;
    public final int second;

    public LaunchTask(CoroutineScope coroutineScope, CheckoutViewModel checkoutViewModel, ConnectionCheckoutData connectionCheckoutData, String str, int i, int i2) {
        this.scope = coroutineScope;
        this.holder = checkoutViewModel;
        this.source = connectionCheckoutData;
        this.text = str;
        this.first = i;
        this.second = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new updater is built on each invoke, so each call hands i0_2.p its own instance with
        // the same arguments.
        DeliveryModeUpdater deliveryModeUpdater = new DeliveryModeUpdater(this.holder, this.source, this.text, this.first, this.second, null);
        CheckoutViewModel checkoutViewModel = this.holder;
        i0_2.p(this.scope, null, deliveryModeUpdater, 3).invokeOnCompletion(new ViewModelCallback(checkoutViewModel, 22));
        return Unit.INSTANCE;
    }
}
