/*
 * Records a "Balance" payment for the subscription price response, then resets the owner's session
 * manager. Price and id come from the loaded bill details cast to an offer item, and a value of
 * another type throws; a null item, price, id or receipt transaction id falls back to "-".
 */
package app.billpay.ui

import ixsavex.response.OfferInnerResponseItem
import app.cart.PaymentDataModel
import app.ui.common.ComposeUtils
import app.analytics4.AnalyticsTracker
import work.space.superapp.data.remote.dto.myob.response.MyobSubscribePriceResponse

class BalanceDisplayLambda(
    private val owner: PaymentViewModel,
    private val source: MyobSubscribePriceResponse,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        ComposeUtils.defaultText = "subscribeMyob"
        AnalyticsTracker.trackPayment(
            PaymentDataModel(
                "Balance",
                (owner.billDetailsState.value as OfferInnerResponseItem?)?.price ?: "-",
                (owner.billDetailsState.value as OfferInnerResponseItem?)?.myobSubscribePriceModel?.id
                    ?: "-",
                "Balance",
                source.receipt?.transactionId ?: "-",
            )
        )
        owner.sessionManager.reset()
    }
}
