/*
 * Posts the status controller's current state through IddProvisioningFlow, using the user store's
 * status API helper and the current environment. StatusLoadingStart runs when the flow starts.
 * PaymentResultHandler handles each result, receiving resultRef twice together with viewModel and
 * scope.
 */
package app.billing

import app.provision.settings.IddProvisioningFlow
import billingrequest.StatusRequest
import environment.EnvironmentProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class StatusSendLambda(
    private val viewModel: BillingViewModel,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope
) {
    suspend fun invoke() {
        val service = viewModel.userStore.value
        // Read once per call: an isActive of true sends "active", false sends "blocked".
        val payload = StatusRequest(if (viewModel.statusController.uiState.value.isActive) "active" else "blocked")
        val apiHelper = service.statusRepository.apiHelper
        val environment = EnvironmentProvider.current()
        flow(IddProvisioningFlow(apiHelper, payload, environment, null))
            .onStart(StatusLoadingStart())
            .collect(PaymentResultHandler(resultRef, resultRef, viewModel, scope))
    }
}
