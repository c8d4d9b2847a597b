package app.offers.ui

import app.model.Item
import app.offers2.OffersViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubmitVasOffersLambda(
    val viewModel: OffersViewModel2,
    val vasOffers: List<Item>,
    val offerType: Item
) : suspend (CoroutineScope) -> Unit {
    /**
     * invoke returns as soon as the request is launched and does not wait for it to finish.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        // Both fields are assigned before the launch, so they are already in place when
        // getOffersVASResponse starts.
        vm.selectedOffers = vasOffers
        vm.selectedOfferType = offerType
        // The request runs in its own main-thread scope, not in the calling one.
        CoroutineScope(Dispatchers.Main).launch {
            vm.getOffersVASResponse()
        }
    }
}
