/*
 * Click action that drives a CheckoutViewModel with the captured Context. Every variant first
 * calls onContextResume. Variants 0 and 3 stop there. Variants 1 and 4 then call
 * setPaymentEnabled(false) and submitCreditCard. Variant 2 and every other value do the same with
 * true.
 */
package app.checkout.ui2;

import android.content.Context;

import app.sync.CheckoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleActionRunner implements Function0 {
    public final int variant;
    public final CheckoutViewModel viewModel;
    public final Context context;

    public ToggleActionRunner(CheckoutViewModel checkoutViewModel, Context context, int i) {
        this.variant = i;
        this.viewModel = checkoutViewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Only onContextResume runs here, with no payment flag change and no submission.
                this.viewModel.onContextResume(this.context);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onContextResume(this.context);
                // The flag is set before submitCreditCard is called; swapping the two calls
                // changes which value is in place when the submission starts.
                this.viewModel.setPaymentEnabled(false);
                this.viewModel.submitCreditCard(this.context);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onContextResume(this.context);
                this.viewModel.setPaymentEnabled(true);
                this.viewModel.submitCreditCard(this.context);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.onContextResume(this.context);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.onContextResume(this.context);
                this.viewModel.setPaymentEnabled(false);
                this.viewModel.submitCreditCard(this.context);
                return Unit.INSTANCE;
            // Also catches negatives and values above 4, so any unlisted variant sets payment
            // enabled and submits.
            default:
                this.viewModel.onContextResume(this.context);
                this.viewModel.setPaymentEnabled(true);
                this.viewModel.submitCreditCard(this.context);
                return Unit.INSTANCE;
        }
    }
}
