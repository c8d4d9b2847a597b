/*
 * Fetches deals for the secondary number with the given request and current dispatcher, passing
 * results to DashboardActionHandler with the result updater.
 */
package app.loyalty

import app.biometric3.ScreenMode
import app.dashboard.DashboardActionHandler
import app.net.tls.Dispatchers
import app.remote2.AppSession
import kotlinx.coroutines.flow.onStart
import rewards.SavingsStateUpdater
import rewards2.GetDealsModel

internal class FetchAndNotifyWorker(
    private val owner: RangeRepository,
    private val request: GetDealsModel,
    private val onResult: SavingsStateUpdater
) {
    suspend operator fun invoke(): Any? {
        // onStart runs IncrementTickWorker before the first value is collected; invoke returns
        // only after the flow completes.
        owner.service.helper.fetchDeals(
            AppSession.secondaryMsisdn,
            ScreenMode.SWIPE,
            Dispatchers.current(),
            request
        ).onStart { IncrementTickWorker()(Unit) }
            .collect(DashboardActionHandler(onResult, 3))
        return Unit
    }
}
