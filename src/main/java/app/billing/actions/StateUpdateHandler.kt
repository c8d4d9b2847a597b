/*
 * Passes one result into the billing view model, choosing by the id given at construction. Id 0
 * stores VAS package data and id 1 stores subscription data. Any other id treats the result as an
 * API result.
 */
package app.billing.actions

import app.api.ApiResult
import app.api.status
import app.subscription.data.SubscriptionData
import app.forms.SnackbarMessages
import app.vas.data.VasSubscriptionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StateUpdateHandler(
    private val viewModel: BillingViewModel,
    private val classId: Int
) : Function1<Any?, Unit> {

    /**
     * Every branch casts without a check, so a null or wrongly typed argument throws.
     */
    override fun invoke(data: Any?) {
        when (classId) {
            0 -> {
                val subscriptionData = data as VasSubscriptionData
                viewModel.packageSubscriptionStateFlow.update { subscriptionData }
            }
            1 -> {
                val subscriptionData = data as SubscriptionData
                viewModel.subscriptionStateFlow.update { subscriptionData }
            }
            else -> {
                val result = data as ApiResult<*>
                // The dashboard cache is invalidated before the message shows. A null status is
                // shown as an empty message, and QueueLambda then runs on the main dispatcher.
                viewModel.refreshDashboard()
                val message = result.status
                SnackbarMessages.showMessage(message ?: "", 0L, 253)
                CoroutineScope(Dispatchers.Main).launch(block = QueueLambda(viewModel))
            }
        }
    }
}
