/*
 * Fetches the offer listing and feeds each result to OffersCollector in mode 0.
 */
package app.offers2

import kotlinx.coroutines.flow.onStart
import offers2.GetOfferListingModel

class OffersLoader(private val viewModel: OffersViewModel2) {

    suspend fun load() {
        val response = viewModel.configRepository.value.getOfferListing(
            GetOfferListingModel("1", "all", "")
        )

        // onStart runs SessionEventRecorder once before the first upstream value, so its effect
        // precedes any result handling.
        val flow2 = response.onStart { SessionEventRecorder(2)(this) }
        flow2.collect(OffersCollector(viewModel, 0))
    }
}
