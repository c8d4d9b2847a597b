package app.home

import kotlinx.coroutines.CoroutineScope

/** Loads the favourites, from the saved list when there is one, else from the backend. */
class LoadDataTask(private val viewModel: PaymentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadCachedOrFetch()
}
