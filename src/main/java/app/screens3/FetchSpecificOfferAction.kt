package app.screens3

import app.offers.OffersStore
import app.screens2.ComposeScreens
import channels.ChannelStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui2.hideLoading
import ui2.showError
import ui2.showLoading

/**
 * Looks up the offer a VAS tile names ([offerId], "offer_" prefix or not) and opens its details screen
 * (PaymentController.selectBillItem); a failed lookup shows the backend's message.
 */
class FetchSpecificOfferAction(private val controller: PaymentController, private val offerId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = ComposeScreens.lazyInject(ChannelStore::class.java).value
        showLoading()
        store.fetchOffers(OffersStore(offerId.replace("offer_", ""))).collect { result ->
            hideLoading()
            val answer = result.response
            val offer = answer.data?.offerAttributes
            store.publishOffer(offer)
            withContext(Dispatchers.Main) {
                if (offer != null) controller.selectBillItem(offer) else showError(answer.responseDesc.orEmpty())
            }
        }
    }
}
