/*
 * Fetches offer details for the given model as a flow and collects the results into an
 * ActionHandler that shares the flag reference and the controller. The fetcher runs inside a flow
 * builder with an injected ApiHelper and the current dispatcher.
 */
package app.screens3

import app.biometric3.ApiHelper
import app.dispatch.ActionHandler
import app.net.tls.Dispatchers
import app.offer.model.GetOfferDetailsModel
import app.screens2.ComposeScreens
import flows.FlowCollector2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.flow
import app.login2.OfferSearchCoroutine as OfferDetailsFetcher

class SwipeFlowLambda(
    private val controller: PaymentController,
    private val model: GetOfferDetailsModel,
    private val flagRef: Ref.BooleanRef
) {
    suspend operator fun invoke() {
        FlowCollector2(
            { SessionUpdateLambda()(it) },
            flow {
                // The builder body runs only when the flow is collected, so the fetcher is created
                // on each collection.
                OfferDetailsFetcher(
                    ComposeScreens.lazyInject(ApiHelper::class.java).value,
                    model,
                    Dispatchers.current()
                )(this)
            }
        ).collect(
            ActionHandler(
                flagRef,
                flagRef,
                controller,
                8
            )
        )
    }
}
