package app.sync

import flows.FlowCollector2
import shop.models.GetPtclOfferListingModel

class BridavexSimLambda(private val simController: CheckoutViewModel) {
    suspend operator fun invoke() {
        // Asks for the "bridavex_sim" listing with an empty second field.
        val result = simController.getOrderRepository().fetch(GetPtclOfferListingModel("bridavex_sim", ""))
        // The result is collected here, so this lambda suspends until collection ends.
        FlowCollector2(IncrementCounterLambda(2), result).collect(DetailsText(simController, 3))
    }
}
