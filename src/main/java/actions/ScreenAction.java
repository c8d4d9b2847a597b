/*
 * Packages one of several actions on a VAS listing view model and a catalog item as a no-argument
 * Kotlin callback, chosen by the kind fixed at construction. Calling invoke runs that action and
 * returns Unit.INSTANCE on every branch, so the object fits wherever a () -> Unit is expected.
 */
package actions;

import app.screens3.PaymentController;
import app.subscription.VasListingViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.catalog.Item;

public final class ScreenAction implements Function0 {
    public final int kind;
    public final VasListingViewModel owner;
    public final Item state;

    public ScreenAction(VasListingViewModel vasListingViewModel, Item item, int i) {
        this.kind = i;
        this.owner = vasListingViewModel;
        this.state = item;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Item item = this.state;
        VasListingViewModel vasListingViewModel = this.owner;
        // Kinds 0 and 1 do exactly the same thing, and any kind outside 0 to 4, such as 5 or -1,
        // takes the default branch. Every branch calls into the owner, so a null owner throws
        // NullPointerException.
        switch (i) {
            case 0:
                vasListingViewModel.getPackService().getValue().selectBillAndNavigate(item);
                return Unit.INSTANCE;
            case 1:
                vasListingViewModel.getPackService().getValue().selectBillAndNavigate(item);
                return Unit.INSTANCE;
            case 2:
                // The item is stored on the owner before onResult fires, and an unset onResult is
                // skipped rather than failing.
                vasListingViewModel.setSubscriptionInfo(item);
                Function1 function1 = vasListingViewModel.getOnResult();
                if (function1 != null) {
                    function1.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 3:
                vasListingViewModel.setSubscriptionInfo(item);
                vasListingViewModel.getPackService().getValue().selectBillItem(item);
                return Unit.INSTANCE;
            case 4:
                vasListingViewModel.getPackService().getValue().selectBillItem(item);
                return Unit.INSTANCE;
            default:
                vasListingViewModel.setSubscriptionInfo(item);
                Function1 function12 = vasListingViewModel.getOnAction();
                if (function12 != null) {
                    function12.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
