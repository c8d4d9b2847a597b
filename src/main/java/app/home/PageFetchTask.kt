package app.home

import kotlinx.coroutines.CoroutineScope

/** Loads the payments graph of the last [months] months (the page number the screen keeps) for the selected number. */
class PageFetchTask(private val viewModel: PaymentViewModel, private val months: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val to = java.util.Calendar.getInstance()
        val from = java.util.Calendar.getInstance().apply { add(java.util.Calendar.MONTH, -months) }
        UsageHistoryTask(viewModel, from.timeInMillis, to.timeInMillis).invoke(scope)
        viewModel._pageCount.value = months
    }
}
