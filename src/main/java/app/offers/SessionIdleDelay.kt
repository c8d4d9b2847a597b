/*
 * Suspends for 15 seconds; paired with SessionIdleCheck in DashboardFetchCollector's kind 1 path.
 */
package app.offers

import kotlinx.coroutines.delay

class SessionIdleDelay : suspend () -> Unit {
    override suspend fun invoke() {
        delay(15000L)
    }
}
