package app.screens3

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.home.CounterRefreshLambda
import app.offer.model.GetOfferDetailsModel
import app.offers.OffersStore
import app.remote2.PaymentErrors
import app.screens2.ComposeScreens
import channels.ChannelStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import work.space.superapp.config.constants.BaseResult

class SwipeFlowLambda(
    private val controller: PaymentController,
    private val model: GetOfferDetailsModel,
    private val flagRef: Ref.BooleanRef
) {
    /**
     * Looks up the searched offer's details (ChannelStore.fetchOffers, loader counted on start) and
     * opens them once: the first successful answer with an offer selects it and opens
     * PackagesDetailsScreen (PaymentController.saveSelectedOffer); flagRef records that it did.
     */
    suspend operator fun invoke() {
        val store = ComposeScreens.lazyInject(ChannelStore::class.java).value
        store.fetchOffers(OffersStore(model.offerId)).onStart(CounterRefreshLambda()).collect { value ->
            SessionClock.count--
            if (SessionClock.count <= 0) {
                SessionClock.count = 0
                hideLoading()
            }
            val response = value.response
            val code = response.responseCode ?: "0"
            PaymentErrors.showError(code, response, true)
            val offer = if (value is BaseResult.Success && code.equals("200", ignoreCase = true)) response.data?.offerAttributes else null
            store.publishOffer(offer)
            if (offer != null && !flagRef.element) {
                flagRef.element = true
                withContext(Dispatchers.Main) { controller.saveSelectedOffer(offer) }
            }
        }
    }
}
