/*
 * Function1 that ignores its argument and calls navigateToHome on the checkout view model; every
 * kind value takes the same path.
 */
package app.shop2;

import app.sync.CheckoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    public final int kind;
    public final CheckoutViewModel viewModel;

    public ErrorHandler(CheckoutViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object error) {
        switch(this.kind) {
            case 0:
                this.viewModel.navigateToHome();
                return Unit.INSTANCE;
            default:
                this.viewModel.navigateToHome();
                return Unit.INSTANCE;
        }
    }
}
