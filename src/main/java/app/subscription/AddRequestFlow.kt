/*
 * Starts an "Add" bolton subscription for the session's secondary number and sends each result to
 * ResultDispatchCollector. Each of the two refs is passed twice, so the collector's description
 * and number fields share one ref and its code and result fields share the other.
 */
package app.subscription

import ixsavex.response.OfferInnerResponseItem
import app.remote2.AppSession
import app.subscribe.model.BoltonSubscribeModel
import timing.Delays
import flows.FlowCollector2
import kotlin.jvm.internal.Ref

class AddRequestFlow(
    private val outer: VasListingViewModel,
    private val number: Ref.ObjectRef<String>,
    private val code: Ref.ObjectRef<String>,
) {
    suspend fun run() {
        Delays.delay(100L)
        val secondaryMsisdn = AppSession.secondaryMsisdn
        // A null subscriptionInfo gives an empty part number and a null id, and a missing
        // offerCode becomes "". Any other non-null type fails the cast with ClassCastException.
        val subscribeFlow = outer.subscriptionService.value.subscribeBolton(
            BoltonSubscribeModel(
                secondaryMsisdn,
                "Add",
                (outer.subscriptionInfo as OfferInnerResponseItem?)?.attributes?.partNumber ?: "",
                outer.offerName,
                outer.offerCode ?: "",
                (outer.subscriptionInfo as OfferInnerResponseItem?)?.id,
            ),
        )
        // Emitter count 0 selects the bolton branch: the response text lands in number and the
        // response code in code.
        FlowCollector2(CounterUpdateTask()::run, subscribeFlow).collect(
            ResultDispatchCollector(
                number,
                code,
                code,
                outer,
                number,
                0,
            ),
        )
    }
}
