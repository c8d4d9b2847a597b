package app.flow5

import app.biometric3.ScreenMode
import app.shop.order.FetchOffersLambda
import flows.FlowBuilder
import flows.FlowCollector2

internal suspend fun loadScreen(state: ResultsState) {
    val screen = state.screenState.screen
    val mode = ScreenMode.SWIPE
    val offers = FlowBuilder.build(FetchOffersLambda(screen, null))
    // TransformLambda runs when collection starts (kotlinx onStart, as in the sibling loaders); the fetched
    // offers are then appended to state.items as devicesshop entries.
    FlowCollector2(TransformLambda(2, null), offers)
        .collect(ItemCollector(state, 0))
}
