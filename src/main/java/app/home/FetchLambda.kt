package app.home

import app.search.StartupController
import flows.ApiResult
import flows.OnStartFlow

class FetchLambda(
    private val owner: HomeViewModel2
) : suspend () -> Unit {

    override suspend fun invoke() {
        val controller: StartupController = owner.preferences.value
        val flow: ApiResult = controller.buildSwipeFlow()

        // kotlinx onStart: FlowStepLambda runs once before the first result; each result then goes to PaymentResultHandler.
        OnStartFlow(FlowStepLambda(), flow).collect(PaymentResultHandler(owner, 2))
    }
}
