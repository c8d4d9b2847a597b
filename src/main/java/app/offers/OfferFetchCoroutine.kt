/*
 * Requests details for an offer with every "offer_" occurrence removed from its name, then
 * collects the resulting flow. SessionTimestampRecorder runs at flow start to count the request
 * and show the overlay. DashboardFetchCollector with kind 0 then handles each result using the
 * same title and code refs.
 */
package app.offers

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import request.OfferDetailRequest

class OfferFetchCoroutine(
    val holder: HttpUrlHolder,
    val offerName: String,
    val titleRef: Ref.ObjectRef<String>,
    val codeRef: Ref.ObjectRef<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = holder.offerRepository.value
        val offers = repository.getOfferDetail(OfferDetailRequest(offerName.replace("offer_", "")))
        val flowCollector = SessionTimestampRecorder()
        val collector = DashboardFetchCollector(titleRef, codeRef, titleRef, codeRef, holder)
        offers.onStart(flowCollector).collect(collector)
    }
}
