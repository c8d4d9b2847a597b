/*
 * Function1 that receives an AddonListItemBase option, builds a BlazePurchaseData from the stored
 * source item and that option, and passes it to the view model's updateOrderSummary. The kind
 * field selects between two identical branches.
 */
package app.shop2;

import app.sync.CheckoutViewModel;

import app.catalog.Item;
import listing.AddonListItemBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.checkout.model.BlazePurchaseData;

public final class EventForwarder implements Function1 {
    public final int kind;
    public final CheckoutViewModel viewModel;
    public final BlazePurchaseData reducer;
    public final Item source;

    public EventForwarder(CheckoutViewModel viewModel, BlazePurchaseData reducer, Item source, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.reducer = reducer;
        this.source = source;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // An argument that is not an AddonListItemBase fails here with ClassCastException, before
        // any update.
        AddonListItemBase option = (AddonListItemBase)arg;
        switch(kind) {
            case 0: {
                // getClass throws NullPointerException when reducer is null, so the call stops
                // before the order summary changes.
                this.reducer.getClass();
                BlazePurchaseData purchaseData = new BlazePurchaseData(this.source, option);
                this.viewModel.updateOrderSummary(purchaseData);
                return Unit.INSTANCE;
            }
            default: {
                this.reducer.getClass();
                BlazePurchaseData purchaseData = new BlazePurchaseData(this.source, option);
                this.viewModel.updateOrderSummary(purchaseData);
                return Unit.INSTANCE;
            }
        }
    }
}
