package app.feature.help

import app.home.HomeViewModel
import app.offers2.OffersViewModel
import di.lazyInject

/**
 * Written from its one caller (a promotion's click, PromotionClickAction, for an "offer_" identifier); no file declares
 * it. It looks the offer up by its token as the app's other "offer_" links do (HomeViewModel.openOffer: getOfferDetails,
 * the answer kept in the ChannelStore for the offer screens). The view model and the two empty strings the caller
 * passes are not read.
 */
object OfferUtils {
    private val home = lazyInject<HomeViewModel>()

    fun fetchOfferDetailFromToken(viewModel: OffersViewModel, token: String, type: String, source: String) {
        home.value.openOffer(token)
    }
}
