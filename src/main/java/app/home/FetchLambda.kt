package app.home

import app.search.StartupController
import flows.ApiResult
import flows.TransformedFlow

class FetchLambda(
    private val owner: HomeViewModel2
) : suspend () -> Unit {

    override suspend fun invoke() {
        val controller: StartupController = owner.preferences.value
        val flow: ApiResult = controller.buildSwipeFlow()

        // Each flow result passes through FlowStepLambda before PaymentResultHandler receives it.
        TransformedFlow(FlowStepLambda(), flow).collect(PaymentResultHandler(owner, 2))
    }
}
