/*
 * Fetches data for the swipe screen by wrapping a FilterFetchCoroutine in a flow and collecting
 * it. invoke takes the ApiHelper from the order repository's API service, pairs it with an
 * EmptyModel and the current environment, builds the flow with FlowBuilder.create, and collects it
 * through FlowCollector2 with AttemptCounterUpdate(2, null), delivering results to
 * StateActionHandler with code 7.
 */
package app.sync

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.net.tls.EnvironmentProvider
import app.session5.EmptyModel
import flows.FlowBuilder
import flows.FlowCollector2
import kotlinx.coroutines.CoroutineScope
import app.shop.order.FilterFetchCoroutine

class SwipeFlowTrigger(
    private val repository: CheckoutViewModel
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        val api = repository.getOrderRepository()
        val apiHelper: ApiHelper = api.apiService.apiHelper
        val environment = EnvironmentProvider.environment()
        val model = EmptyModel()
        val screenMode = ScreenMode.SWIPE

        // The environment is read once per invoke, so every item in this collection uses the same
        // value.
        val response = FilterFetchCoroutine(apiHelper, model, environment)

        // Wrap into a Flow
        val flow = FlowBuilder.create(response)

        // Collection suspends the caller until the flow ends; a failure propagates out of invoke.
        FlowCollector2(
            AttemptCounterUpdate(2, null),
            flow
        ).collect(
            // collect response
            StateActionHandler(repository, 7)
        )
    }

}
