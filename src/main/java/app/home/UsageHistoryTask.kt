package app.home

import app.api.ApiSchema
import kotlinx.coroutines.CoroutineScope
import ui2.hideLoading
import ui2.showLoading
import wallet.models.TransactionHistoryGraphModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Loads the payments made from the selected number (recipientId) between two days, as the transaction-overview
 * graph, into history, and its chart series into pickerState. An unreadable day leaves that end open (empty). A failure shows the backend's message.
 */
class UsageHistoryTask(private val viewModel: PaymentViewModel, private val startMillis: Long?, private val endMillis: Long?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val model = TransactionHistoryGraphModel(
            viewModel.recipientId.value, startMillis?.let { day.format(it) }.orEmpty(), endMillis?.let { day.format(it) }.orEmpty()
        )
        showLoading()
        viewModel.billRepository.getTransactionHistoryGraph(model).collect { result ->
            hideLoading()
            val answer = wrappedAnswer(result)
            val status = statusOf(answer)
            if (status.code == "200") {
                viewModel._history.value = answer?.data
                // The graph's series (pickerState), as the payments tab draws them.
                ChartDataBuilder(true, answer?.data as ApiSchema?, viewModel).run()
            } else viewModel.handleStatusResponse(status)
        }
    }
}
