/*
 * Loads offers through the repository's API and hands each emission to DashboardActionHandler in
 * mode 2.
 */
package app.offers2

import app.dashboard.DashboardActionHandler
import kotlinx.coroutines.flow.onStart

class OffersRefresher(
    private val repository: ScreenCallbacksLite
) {
    suspend fun refresh() {
        val response = repository.getApi().loadOffers()
        // Refreshes SessionClock's timestamp before collection begins, without changing the
        // pending counter.
        val flow2 = response.onStart { TimestampSuspend()(this) }
        flow2.collect(DashboardActionHandler(repository,2))
    }
}
