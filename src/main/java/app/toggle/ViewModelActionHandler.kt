/*
 * Wraps single-argument callbacks that write into a PaymentViewModel, picked by kind. One kind
 * adds the bundle list as a lazy item, and the others set the wallet type, recipient,
 * notifications, tab or date range. p1 is cast to the type each kind expects.
 */
package app.toggle

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import core2.CoroutineLauncher
import kotlinx.coroutines.flow.update
import payment.PaymentViewModel
import app.home.SwipeFlowCoroutine

class ViewModelActionHandler(
    val viewModel: PaymentViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val body = p1 as LazyListScope
                body.item(
                    content = composableLambdaInstance(384405845, true, ComposableContentRenderer(viewModel, 0)),
                )
            }
            1 -> {
                val type = p1 as String
                viewModel.walletType.value = type
            }
            2 -> {
                // A missing provider or msisdn leaves recipientId empty.
                viewModel.recipientId = viewModel.selectedProvider?.value?.msisdn ?: ""
            }
            3 -> {
                viewModel.recipientId = viewModel.selectedProvider?.value?.msisdn ?: ""
                // SwipeFlowCoroutine is run through CoroutineLauncher.runBlocking before the page
                // and the date range are fetched.
                CoroutineLauncher.runBlocking(null, SwipeFlowCoroutine(viewModel, null))
                viewModel.fetchPage()
                viewModel.fetchDateRange()
            }
            4 -> {
                val list = p1 as List<*>
                viewModel.notifications.update { list }
            }
            5 -> {
                val index = p1 as Int
                index.toString()
                viewModel.selectedTabIndex.update { index }
            }
            else -> {
                val selectedDate = p1 as String
                viewModel.setDateRangeInput(selectedDate)
                // A new date range clears the terms acceptance.
                viewModel.setTermsAccepted(false)
            }
        }
    }
}
