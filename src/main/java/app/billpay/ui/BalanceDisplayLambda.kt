package app.billpay.ui

import ixsavex.response.OfferInnerResponseItem
import app.cart.PaymentDataModel
import app.calvivo.screen.OfferViewModel
import app.ui.common.ComposeUtils
import app.analytics4.AnalyticsTracker
import myob.response.MyobSubscribePriceResponse

class BalanceDisplayLambda(
    private val owner: PaymentViewModel,
    private val source: MyobSubscribePriceResponse,
) {
    suspend operator fun invoke() {
        // Set before tracking, so it holds even if tracking throws.
        ComposeUtils.defaultText = "subscribeMyob"
        // A null billDetailsState, price, id or receipt transaction id is recorded as "-" instead
        // of failing.
        AnalyticsTracker.trackPurchase(
            PaymentDataModel(
                32,
                "Balance",
                (owner.billDetailsState.value as OfferInnerResponseItem?)?.price ?: "-",
                (owner.billDetailsState.value as OfferInnerResponseItem?)?.myobSubscribePriceModel?.id
                    ?: "-",
                "Balance",
                source.receipt?.transactionId ?: "-",
            )
        )
        (owner.sessionManager.value as OfferViewModel).reset()
    }
}
