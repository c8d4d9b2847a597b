package app.sync

import app.dashboard.FamilyService
import kotlinx.coroutines.CoroutineScope
import work.space.superapp.data.remote.dto.shop.track_order.TrackOrderResponse

class FetchAndNotifyLambda(
    private val viewModel: CheckoutViewModel,
    private val callback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val repo = viewModel.getOrderRepository()

        // The history request runs only when collect starts. The start action runs first; each
        // answer's orders replace the owner's track list and then the callback runs.
        FamilyService.collect(repo.orderHistory()) { answer ->
            viewModel.tracksFlow.value = (answer.data as TrackOrderResponse?)?.list ?: emptyList()
            callback()
        }
    }
}
