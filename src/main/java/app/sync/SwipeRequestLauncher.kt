package app.sync

import app.dashboard.FamilyService
import app.net.tls.Dispatchers
import app.session5.EmptyModel
import kotlinx.coroutines.CoroutineScope
import model.StoreList

class SwipeRequestLauncher(private val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.getOrderRepository().fetchData(
            EmptyModel(),
            Dispatchers.current()
        )
        // The loader is counted in before the first value; each answer's store list replaces
        // the owner's franchise list.
        FamilyService.collect(flow) { answer ->
            viewModel.franchiseListState.value = answer.data as StoreList?
        }
    }
}
