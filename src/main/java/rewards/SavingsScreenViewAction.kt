/*
 * Suspend action run for the savings screen: it records a Savings Screen view, then launches a
 * LoadPagesWorker on the view model's voucher repository, whose callback is an
 * AnalyticsEventAction carrying two millisecond timestamps and 1.
 */
package rewards

import app.analytics4.AnalyticsTracker
import app.loyalty.LoadPagesWorker
import app.model.AnalyticsEventAction
import app.model.RewardsViewModel
import kotlinx.coroutines.CoroutineScope
import yp.CoroutineLauncher

class SavingsScreenViewAction(private val viewModel: RewardsViewModel): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            AnalyticsTracker.instance.trackScreenView("Savings Screen")

            val startTime = System.currentTimeMillis()
            val endTime = System.currentTimeMillis()
        CoroutineLauncher.launch(
            null, LoadPagesWorker(viewModel.voucherRepository, AnalyticsEventAction(viewModel, startTime, endTime, 1), null)
        )
    }
}
