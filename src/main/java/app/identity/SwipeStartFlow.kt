/*
 * Sends a swipe-start request with an empty model through the view model's API client. It runs
 * SwipeStartAction in onStart, then collects into a DashboardActionHandler bound to the navigator.
 */
package app.identity

import app.billing.actions.StateUpdateHandler
import app.dashboard.DashboardActionHandler
import app.net.tls.currentDispatchEnvironment
import app.session5.EmptyModel
import app.subscriptions.SwipeStartRequest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class SwipeStartFlow(private val viewModel: IdentityVerificationScreenViewModel,
                     private val navigator: StateUpdateHandler
) {
    suspend operator fun invoke() {
        val request = SwipeStartRequest(viewModel.api.client, EmptyModel(), currentDispatchEnvironment())
        flow(request).onStart { SwipeStartAction()(Unit) }.collect(DashboardActionHandler(navigator, 27))
    }
}
