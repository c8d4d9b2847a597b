package app.fnf.viewmodel

import app.refresh.PageLoader
import app.refresh.pageLoader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Removes [number] from the FnF list (the list item's remove action). */
class ItemClickTask(
    private val viewModel: PageLoader,
    private val number: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pageLoader(number)
    }
}
