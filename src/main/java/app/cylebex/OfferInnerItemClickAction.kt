/*
 * Handles a tap on an inner offer in a fixed order: it resets the payment view model, marks the
 * item selected through Api, then opens the subscribe screen. The screen gets a flag and an offer
 * type derived from the item's service, plus a refresh callback bound to the view model.
 */
package app.cylebex

import app.api.Api
import app.dispatch3.DispatchLambda
import app.entity.Item
import app.offers4.CallbackLambda
import app.offers4.OfferTypeViewModel
import app.payment.PaymentViewModel
import ixsavex.response.OfferInnerResponseItem
import app.screens2.ComposeScreens
import app.screens3.SubscribeOfferMainScreen
import kotlinx.coroutines.CoroutineScope

class OfferInnerItemClickAction(
    private val viewModel: OfferTypeViewModel,
    private val item: Item
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var flag = "true"
        var offerType = "Normal"
        // The item must be an OfferInnerResponseItem, or this cast throws. Example: service
        // "UNICA" gives flag "false" and type "UniCa"; null or any other service keeps "true" and
        // "Normal".
        val service = (item as OfferInnerResponseItem).service
        if (service != null && service.equals("Unica", ignoreCase = true)) {
            flag = "false"
            offerType = "UniCa"
        }
        val paymentViewModel = ComposeScreens.inject(PaymentViewModel::class.java).value
        paymentViewModel.reset()
        Api.selectOffer(viewModel.offerRepository, item)
        SubscribeOfferMainScreen.instance.open(
            parameter = DispatchLambda(26, flag, offerType),
            onRefresh = CallbackLambda(
                viewModel,
                1
            )
        )
    }
}
