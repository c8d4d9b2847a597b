package app.home

import kotlinx.coroutines.CoroutineScope

/** Shows [list] as the screen's items. */
class ProcessItemsTask(private val list: List<Any?>, private val viewModel: PaymentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._items.value = ArrayList(list)
    }
}
