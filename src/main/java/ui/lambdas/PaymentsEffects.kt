package ui.lambdas

import kotlinx.coroutines.CoroutineScope
import payments.PaymentsViewModel
import kotlin.coroutines.Continuation

/**
 * The Payments tab's effects and tab handler (ComposeScreens.PaymentsScreen), written from their calls there: declared
 * in no file. On entering the tab the view model loads its saved numbers (the history's number filter); the history
 * branch loads the history of the date range the screen set.
 */
class PaymentsRefreshEffect(private val viewModel: PaymentsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadData()
}

class TransactionHistoryEffect(private val viewModel: PaymentsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchHistoryByDateRange()
}

/** The segmented tabs' selection: 0 history, 1 my payments. */
class PaymentsTabSelect(private val viewModel: PaymentsViewModel, private val kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) { viewModel._selectedTabIndex.value = index }
}
