package app.home

/**
 * The transactions widget's refresh that FeedCollector starts when the widget list holds "Specific widget for
 * transactions" (declared in no file): the dashboard's frequent transactions are asked again.
 */
class RefreshDataCoroutine(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke() = viewModel.loadFrequentTransactions()
}
