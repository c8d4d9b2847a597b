package app.screens3

import app.dispatch.ActionHandler
import app.net.tls.Dispatchers
import app.offer.model.GetOfferDetailsModel
import flows.FlowBuilder
import flows.FlowCollector2
import kotlin.jvm.internal.Ref
import splash.OfferDetailsFetcher

class SwipeFlowLambda(
    private val controller: PaymentController,
    private val model: GetOfferDetailsModel,
    private val flagRef: Ref.BooleanRef
) {
    /**
     * Builds the offer-details flow from the repository client on the current dispatcher. It is
     * collected into an ActionHandler that receives flagRef in both of its first two arguments.
     */
    suspend operator fun invoke() {
        FlowCollector2(
            SessionUpdateLambda(),
            FlowBuilder.build(
                OfferDetailsFetcher(
                    controller.getPaymentRepository.dataSource.client,
                    model,
                    Dispatchers.current()
                )
            )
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
