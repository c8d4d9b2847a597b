package app.flow5

import app.biometric3.ScreenMode
import app.shop.order.FetchOffersLambda
import flows.FlowBuilder
import flows.TransformingFlow

internal suspend fun loadScreen(state: ResultsState) {
    val screen = state.screenState.screen
    val mode = ScreenMode.SWIPE
    val offers = FlowBuilder.build(FetchOffersLambda(screen, null))
    // Fetched offers are transformed, then appended to state.items as devicesshop entries.
    TransformingFlow(TransformLambda(2, null), offers)
        .collect(ItemCollector(state, 0))
}
