/*
 * Looks up offers for an id with every "offer_" removed, so "offer_12" becomes "12".
 * CounterRefreshLambda runs before collection begins, and OfferLookupCollector receives the
 * results together with both refs and the owner.
 */
package app.home

import app.offers.OffersStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onStart

class OfferLookupLambda(
    private val owner: HomeViewModel,
    private val offerId: String,
    private val firstRef: Ref.ObjectRef<Any?>,
    private val secondRef: Ref.ObjectRef<Any?>
) {
    suspend operator fun invoke() {
        val channelStore = owner.channelStore
        val cleanId = offerId.replace("offer_", "")
        val store = OffersStore(cleanId)
        val offstoreA = channelStore.fetchOffers(store)
        val refreshLambda = CounterRefreshLambda()
        val startedFlow = offstoreA.onStart(refreshLambda)
        val refA = firstRef
        val refB = secondRef
        val result = OfferLookupCollector(refA, refB, owner)
        startedFlow.collect(result)
    }
}
