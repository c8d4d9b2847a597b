package app.home

import app.analytics4.SessionClock
import app.model.orders.ManageFavouriteListResponse
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import kotlinx.coroutines.flow.FlowCollector
import ui2.hideLoading

/**
 * Takes the favourites answer as EmitHandler's favourites branch does: releases one hold on the loader, lets
 * PaymentErrors show a failure, and passes the favourite accounts (also those an error answer carries) to processItems.
 */
class FavouriteCollector(private val viewModel: PaymentViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        SessionClock.count--
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        }
        val answer: WrappedResponse<*> = wrappedAnswer(value) ?: return
        PaymentErrors.showError(answer.responseCode ?: "0", answer, true)
        (answer.data as? ManageFavouriteListResponse)?.favoriteAccounts?.let { viewModel.processItems(it) }
    }
}
