/*
 * Completion callback that refreshes the order summary with the stored Item and, for every tag
 * except 0, then clears the view model's fields. The Throwable argument is cast and then ignored.
 */
package app.account.ui;

import app.catalog.Item;
import app.sync.CheckoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorRetry implements Function1 {
    public final int tag;
    public final CheckoutViewModel viewModel;
    /**
     * The item passed to updateOrderSummaryItems on every tag.
     */
    public final Item item;

    public ErrorRetry(CheckoutViewModel checkoutViewModel, Item item, int tag) {
        this.tag = tag;
        this.viewModel = checkoutViewModel;
        this.item = item;
    }

    @Override
    public final Object invoke(Object object) {
        // LoadLauncher uses tags 1, 2 and 3, and all three clear the fields after the summary
        // update.
        switch (this.tag) {
            case 0: {
                Throwable throwable = (Throwable)object;
                // Tag 0 only updates the summary and keeps the fields as they are.
                this.viewModel.updateOrderSummaryItems(this.item);
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable throwable = (Throwable)object;
                this.viewModel.updateOrderSummaryItems(this.item);
                // Clearing follows the summary update, so the update reads the fields before they
                // are reset.
                this.viewModel.clearFields();
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable throwable = (Throwable)object;
                this.viewModel.updateOrderSummaryItems(this.item);
                this.viewModel.clearFields();
                return Unit.INSTANCE;
            }
        }
        Throwable throwable = (Throwable)object;
        this.viewModel.updateOrderSummaryItems(this.item);
        this.viewModel.clearFields();
        return Unit.INSTANCE;
    }
}
