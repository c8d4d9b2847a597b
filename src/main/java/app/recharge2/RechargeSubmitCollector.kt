/*
 * Each emitted value is unwrapped with wrappedAnswer. If the result is not null, any error for its
 * response code is shown, and then the bill details go to SubscriberDetailsLambda.
 */
package app.recharge2

import android.content.Context
import app.home.wrappedAnswer
import app.remote2.PaymentErrors
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref
import payment.response.BillDetailResponse

/**
 * Collects the subscriber-type result (payment/billDetails) and lowers the shared loading counter that CounterUpdater
 * raises.
 */
class RechargeSubmitCollector(private val viewModel: RechargeViewModel, private val isJazzCash: Boolean, private val context: Context?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The release happens before unwrapping, so the count also drops when the value is
        // discarded.
        CounterUpdater.release()
        val response = wrappedAnswer(value) ?: return
        PaymentErrors.showError(response.responseCode ?: "0", response, true)
        val info = response.data as? BillDetailResponse
        // Runs only when the code is not "993" and the data is a BillDetailResponse.
        // coroutineScope waits for the lambda to finish.
        if (response.responseCode != "993" && info != null) {
            coroutineScope { SubscriberDetailsLambda(viewModel, Ref.BooleanRef().also { it.element = isJazzCash }, context, info)(this) }
        }
    }
}
