package app.sync

import app.net.tls.Dispatchers
import app.session5.EmptyModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import model.StoreList

class SwipeRequestLauncher(private val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.getOrderRepository().fetchData(
            EmptyModel(),
            Dispatchers.current()
        )
        // onStart runs OrderRequestStart before the first value; each answer's store list replaces
        // the owner's franchise list.
        flow.onStart(OrderRequestStart()).collect(OrderResultCollector { answer ->
            viewModel.franchiseListState.value = answer.data as StoreList?
        })
    }
}
