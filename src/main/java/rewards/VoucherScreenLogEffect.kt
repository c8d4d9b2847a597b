/*
 * Builds a suspend block that records a voucher screen view, then sets the view model's city to
 * its own current value.
 */
package rewards

import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import app.model.RewardsViewModel

fun voucherScreenLogEffect(viewModel: RewardsViewModel): suspend CoroutineScope.() -> Unit = {
    AnalyticsTracker.instance.trackScreenView("My Voucher Screen")
    viewModel.updateCity(viewModel.city)
}
