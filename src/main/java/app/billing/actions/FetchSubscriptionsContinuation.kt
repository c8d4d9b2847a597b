/*
 * Requests the subscriptions list from the billing API and collects the resulting flow. Before the
 * first value, SyncTimestampContinuation marks the session clock and shows the loader. Each value
 * then goes to SuspendDispatcher with id 14.
 */
package app.billing.actions

import android.content.Context
import app.dashboard.SuspendDispatcher
import app.request.SubscriptionsRequest
import kotlinx.coroutines.flow.onStart

class FetchSubscriptionsContinuation(
    private val viewModel: BillingViewModel,
    private val context: Context
) : suspend () -> Unit {

    override suspend fun invoke() {
        val value = viewModel.billingApiLazy
        val result = value.fetchSubscriptions(SubscriptionsRequest())

        result.onStart(SyncTimestampContinuation())
            .collect(SuspendDispatcher(14, viewModel, context))
    }

}
