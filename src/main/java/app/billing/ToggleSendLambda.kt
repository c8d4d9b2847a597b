/*
 * Sends a ToggleRequest built from value through ToggleRequestFlow, using the user store's status
 * API helper. At start, CounterUpdateLambda increments the request counter and shows loading.
 * BillingResultCollector in mode 1 handles the results.
 */
package app.billing

import billingflow.ToggleRequestFlow
import billingrequest.ToggleRequest
import environment.EnvironmentProvider
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class ToggleSendLambda(
    private val viewModel: BillingViewModel,
    private val value: String
) {
    suspend fun invoke() {
        val service = viewModel.userStore.value
        val request = ToggleRequest(value)
        val apiHelper = service.statusRepository.apiHelper
        val environment = EnvironmentProvider.current()
        flow(ToggleRequestFlow(apiHelper, request, environment, null))
            .onStart(CounterUpdateLambda())
            .collect(BillingResultCollector(viewModel, 1))
    }
}
