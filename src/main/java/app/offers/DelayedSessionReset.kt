/*
 * Suspends for 15 seconds; paired with SessionTimeoutCheck in DashboardFetchCollector.
 */
package app.offers

import kotlinx.coroutines.delay

class DelayedSessionReset : suspend () -> Unit {
    override suspend fun invoke() {
        delay(15000L)
    }
}
