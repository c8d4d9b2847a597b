package app.fnf.viewmodel

import app.refresh.PageLoader
import app.refresh.filterByOperator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the user's own numbers for the FnF screen's top section. */
class LoadSecondTask(
    private val viewModel: PageLoader,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.filterByOperator()
    }
}
