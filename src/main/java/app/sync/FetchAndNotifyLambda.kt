package app.sync

import app.dashboard.SuspendDispatcher
import app.net.tls.Dispatchers
import app.session5.EmptyModel
import app.shop.order.TrackOrderHistoryFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class FetchAndNotifyLambda(
    private val viewModel: CheckoutViewModel,
    private val callback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val repo = viewModel.orderRepository

        // The fetcher is the flow's builder block, so the history request runs only when collect
        // starts. The start action runs first, and each emission goes to SuspendDispatcher.
        flow(
            TrackOrderHistoryFetcher(
                repo.repository.apiHelper,
                EmptyModel(),
                Dispatchers.environment(),
            )
        ).onStart(FetchAndNotifyStartLambda())
            .collect(SuspendDispatcher(12, viewModel, callback))
    }
}
