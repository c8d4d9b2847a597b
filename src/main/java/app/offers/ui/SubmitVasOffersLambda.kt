/*
 * Two suspend callbacks that store an offer choice on OffersViewModel2 and then start the network
 * step. OfferTypeSubmitLambda sets the selected offers and offer type, then launches the VAS
 * request without waiting for it. SubmitVasOffersLambda stores the VAS offers, refreshes the offer
 * session, tells the selection handler, and finally submits the offer through PaymentGateway with
 * an OfferResultHandler bound to the same view model.
 */
package app.offers.ui

import app.model.Item
import app.offers2.OffersViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.offers2.OfferSubmission
import callbacks.OfferResultHandler
import concurrency.LaunchScope
import app.di.Injector
import payment.PaymentGateway
import ixsavex.response.OfferInnerResponseItem
import selection.OfferSelectionHandler
import session.OfferSessionService

class OfferTypeSubmitLambda(
    val viewModel: OffersViewModel2,
    val vasOffers: List<Item>,
    val offerType: Item
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        vm.selectedOffers = vasOffers
        vm.selectedOfferType = offerType
        // The request runs in its own main-thread scope, not in the calling one.
        CoroutineScope(Dispatchers.Main).launch {
            // Because the launch is not joined, invoke returns before the request finishes, and
            // the request keeps running if the caller's scope is cancelled.
            vm.getOffersVASResponse()
        }
    }
}

/**
 * item must be an OfferInnerResponseItem, or the cast in invoke throws before anything is
 * submitted.
 */
class SubmitVasOffersLambda(private val viewModel: OffersViewModel2, private val vasOffers: List<*>, private val item: Item) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        // This is stored before the handler call because the DMO branch below reads
        // viewModel.vasOffers, not the constructor argument.
        viewModel.vasOffers = vasOffers
        (Injector.inject(OfferSessionService::class.java).value as OfferSessionService).refresh()
        val handler = viewModel.offerSelectionHandler.value as OfferSelectionHandler
        // type may be null; a null type takes the empty-list branch, the same as any type other
        // than DMO.
        val type = (item as OfferInnerResponseItem).type
        // Only DMO offers pass the chosen VAS offers on; every other type gets an empty list
        handler.onOfferSelected(item, if (type != null && type.equals("DMO", ignoreCase = true)) viewModel.vasOffers else ArrayList<Any?>())
        // The submission comes last, after the session refresh and the selection handler, so both
        // have run before the gateway is called.
        PaymentGateway.instance.api.submit(OfferSubmission(item, 0), OfferResultHandler(viewModel, 3))
    }
}
