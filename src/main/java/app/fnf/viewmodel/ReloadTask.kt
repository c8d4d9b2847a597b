package app.fnf.viewmodel

import app.refresh.PageLoader
import app.refresh.loadSecondaryPage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Requests the FnF list of the selected number again. */
class ReloadTask(
    private val viewModel: PageLoader,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSecondaryPage()
    }
}
