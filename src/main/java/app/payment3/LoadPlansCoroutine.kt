/*
 * Fetches the offer listing through the owner's offersApi with a fixed GetOfferListingModel
 * request and feeds every emitted result to a mode 0 LookupResultCollector.
 */
package app.payment3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import offers2.GetOfferListingModel

/**
 * Requests the offer listing and collects the response with a mode 0 [LookupResultCollector].
 */
internal class LoadPlansCoroutine(
    private val owner: DataSource,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val api = owner.offersApi.value
        val request = GetOfferListingModel("1", "all", "")
        val flow = api.getOfferListing(request)
        val collector = LookupResultCollector(owner, 0)
        // onStart runs LoadPlansStart before the request flow emits anything.
        flow.onStart(LoadPlansStart()).collect(collector)
    }
}
