/*
 * Flips one of three filter flags in a copy of the given filter, stores the copy on the view model
 * and reapplies filtering. Code 0 toggles earned, 1 toggles redeemed and any other code toggles
 * expired.
 */
package rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model.LoyaltyFilterData;
import app.model.RewardsViewModel;

public final class ToggleAction implements Function0 {
    public final LoyaltyFilterData filter;
    public final int switchId;
    public final RewardsViewModel viewModel;

    public ToggleAction(RewardsViewModel rewardsViewModel, LoyaltyFilterData loyaltyFilterData, int i) {
        this.switchId = i;
        this.viewModel = rewardsViewModel;
        this.filter = loyaltyFilterData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                LoyaltyFilterData filter = this.filter;
                // In copy$default, a set mask bit keeps the original value. Mask 6 keeps redeemed
                // and expired, so only earned changes; for example, earned false and redeemed true
                // becomes earned true and redeemed true.
                LoyaltyFilterData updated = LoyaltyFilterData.copy$default(filter, !filter.earned, false, false, 6);
                RewardsViewModel viewModel = this.viewModel;
                viewModel.setFilter(updated);
                // setFilter must run before applyFilters so that filtering sees the toggled value.
                viewModel.applyFilters();
                return Unit.INSTANCE;
            }
            case 1: {
                LoyaltyFilterData filter = this.filter;
                // Mask 5 keeps earned and expired, so only redeemed flips.
                LoyaltyFilterData updated = LoyaltyFilterData.copy$default(filter, false, !filter.redeemed, false, 5);
                RewardsViewModel viewModel = this.viewModel;
                viewModel.setFilter(updated);
                viewModel.applyFilters();
                return Unit.INSTANCE;
            }
            default: {
                LoyaltyFilterData filter = this.filter;
                // Mask 3 keeps earned and redeemed, so only expired flips.
                LoyaltyFilterData updated = LoyaltyFilterData.copy$default(filter, false, false, !filter.expired, 3);
                RewardsViewModel viewModel = this.viewModel;
                viewModel.setFilter(updated);
                viewModel.applyFilters();
                return Unit.INSTANCE;
            }
        }
    }
}
