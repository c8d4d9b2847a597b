package app.feature.help

import app.analytics4.ClickToRouteModel
import app.analytics4.ClickToRouteNavigator
import app.offers2.OffersViewModel as OfferDetailViewModel
import promotions.PromotionItemResponse

/**
 * A promotion card's click in the promotions listing (PromotionRowItem): the first commit's PromoActionDispatcher
 * kind 0 (the row's ItemClickAction kind 0, by shape: the promotion, then the offers view model), moved here whole as
 * that file's other kinds stay out of the build (PromoActionDispatcher forwards its kind 0 here).
 */
class PromotionClickAction(private val first: Any?, private val second: Any?) : Function0<Unit> {
    override fun invoke() {
        val listModel = first as PromotionItemResponse
        val deeplinkIdentifier = listModel.deeplinkIdentifier
        // Only identifiers starting with "offer_" fetch offer details. A null identifier
        // fails this check and is routed instead.
        if (deeplinkIdentifier?.startsWith("offer_") == true) {
            val currentUserCountry = second as OfferDetailViewModel
            OfferUtils.fetchOfferDetailFromToken(
                currentUserCountry, listModel.deeplinkIdentifier ?: "",
                "",
                ""
            )
        } else {
            ClickToRouteNavigator.routeClick(
                ClickToRouteModel(
                    redirectionType = listModel.redirectionType,
                    isZeroRated = listModel.isZeroRated,
                    pageTitle = listModel.pageTitle,
                    deeplinkUrl  = listModel.deeplinkUrl,
                    title  = listModel.title,
                    deeplinkIdentifier  = listModel.deeplinkIdentifier,
                    dialerCode  = listModel.dialerCode,
                    deeplinkParams  = listModel.deeplinkParams
                )
            )
        }
    }
}
