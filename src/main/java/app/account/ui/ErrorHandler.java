/*
 * Completion callback that, depending on the tag, sends the CheckoutViewModel back to a root route
 * or reloads its saved checkout state. The incoming Throwable is cast but never read, so each
 * branch acts the same whether or not a cause is passed.
 */
package app.account.ui;

import app.sync.CheckoutViewModel;

import app.analytics4.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    /**
     * 0, 1 and 2 navigate to different roots; 3 and any other value reload the saved checkout.
     */
    public final int tag;
    public final CheckoutViewModel viewModel;

    public ErrorHandler(CheckoutViewModel checkoutViewModel, int tag) {
        this.tag = tag;
        this.viewModel = checkoutViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.tag) {
            case 0: {
                // A null argument passes the cast; a non-Throwable value throws ClassCastException
                // before any navigation.
                Throwable throwable = (Throwable)object;
                this.viewModel.navigateToRoot(ShopScreenKt.TAG);
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable throwable = (Throwable)object;
                this.viewModel.navigateToRoot(app.shop.ShopScreenKt.connectionLabel);
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable throwable = (Throwable)object;
                // The screen view is recorded first, then the route changes, and the form fields
                // are cleared last.
                AnalyticsTracker.instance.trackScreenView("Blaze Screen");
                this.viewModel.navigateToRoot(app.shop.ShopScreenKt.deviceLabel);
                this.viewModel.clearFields();
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable throwable = (Throwable)object;
                // Reads the saved checkout from the order repository and writes it into the view
                // model's saved-checkout state, replacing the current value.
                this.viewModel.getSavedCheckoutState().setValue(this.viewModel.getOrderRepository().loadSavedCheckout());
                return Unit.INSTANCE;
            }
        }
        Throwable throwable = (Throwable)object;
        this.viewModel.getSavedCheckoutState().setValue(this.viewModel.getOrderRepository().loadSavedCheckout());
        return Unit.INSTANCE;
    }
}
