package app.sync

import app.biometric3.ScreenMode
import app.session5.EmptyModel
import app.settings.KioskSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class SwipeRequestLauncher(private val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.orderRepository.fetchData(
            EmptyModel(),
            ScreenMode.SWIPE,
            KioskSettings.Default
        )
        // onStart runs SwipeFlowStart before the first value reaches SwipeCollector.
        flow.onStart(SwipeFlowStart()).collect(SwipeCollector(viewModel, 5))
    }
}
