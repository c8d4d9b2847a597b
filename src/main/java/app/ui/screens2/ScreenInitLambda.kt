/*
 * Runs checkout screen setup as a suspending block: it loads the pending order, resets the
 * delivery option, then records a screen view for analytics.
 */
package app.ui.screens2

import app.sync.CheckoutViewModel
import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

class ScreenInitLambda(
    val viewModel: CheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit {
        viewModel.loadPendingOrder()
        viewModel.resetDeliveryOption()
        AnalyticsTracker.instance.trackScreenView("Blaze Screen")
    }
}
