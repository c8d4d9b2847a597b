/*
 * Builds a flow from a BandOffersFetchLambda over the account repository service, an empty model
 * and Dispatchers.IO, and collects it into a ResultHandler after SwipeFlowStart runs.
 */
package app.recharge2

import app.biometric3.ScreenMode
import app.net.tls.Dispatchers
import app.session5.EmptyModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import payment.BandOffersFetchLambda

suspend fun sendSwipe(viewModel: RechargeViewModel) {
    val service = viewModel.account().repository.service
    val dispatcher = Dispatchers.IO
    val model = EmptyModel()
    val mode = ScreenMode.SWIPE
    val fetch = BandOffersFetchLambda(service, model, dispatcher, null)
    // The flow is cold, so the fetch runs only once collect starts.
    val offers = flow(fetch)
    val started = offers.onStart(SwipeFlowStart(2, null))
    val handler = ResultHandler(viewModel, 3)
    started.collect(handler)
}
