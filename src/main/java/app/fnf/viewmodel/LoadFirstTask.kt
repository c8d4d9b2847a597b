package app.fnf.viewmodel

import app.refresh.PageLoader
import app.refresh.fetchStatusJob
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the profile of the selected number when the FnF screen starts. */
class LoadFirstTask(
    private val viewModel: PageLoader,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchStatusJob()
    }
}
