/*
 * Binds a view model to one offer. For code 1, invoke stores the offer as the selected offer and
 * asks for the offer dialog. For code 0 and every code other than 1, it redeems that offer.
 */
package rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.model.RewardsViewModel;
import loyaltypoints.LoyaltyOffersResponse;

public final class ActionRunnable implements Function0 {
    public final int switchId;
    public final LoyaltyOffersResponse offer;
    public final RewardsViewModel viewModel;

    public ActionRunnable(RewardsViewModel viewModel, LoyaltyOffersResponse offer, int i) {
        this.switchId = i;
        this.viewModel = viewModel;
        this.offer = offer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                this.viewModel.redeemOffer(this.offer);
                return Unit.INSTANCE;
            case 1: {
                RewardsViewModel viewModel = this.viewModel;
                // The selection is set first, so it is already in place when the dialog callback
                // runs.
                viewModel.selectedOffer = this.offer;
                Function1 showOfferDialog = viewModel.showOfferDialog;
                // With no dialog callback set, only the selection changes.
                if (showOfferDialog != null) {
                    showOfferDialog.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            default:
                this.viewModel.redeemOffer(this.offer);
                return Unit.INSTANCE;
        }
    }
}
