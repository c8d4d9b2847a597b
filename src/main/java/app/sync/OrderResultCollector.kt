package app.sync

import app.analytics4.SessionClock
import app.home.wrappedAnswer
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import kotlinx.coroutines.flow.FlowCollector
import ui2.hideLoading

/**
 * Collects the answers of a shop order call started with OrderRequestStart: each answer counts one
 * pending request out (the loader goes at zero), lets PaymentErrors handle its code and goes to
 * [onAnswer], on success and on error alike.
 */
class OrderResultCollector(private val onAnswer: (WrappedResponse<*>) -> Unit) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        SessionClock.count--
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        }
        val answer = wrappedAnswer(value) ?: return
        PaymentErrors.showError(answer.responseCode ?: "0", answer, true)
        onAnswer(answer)
    }
}
