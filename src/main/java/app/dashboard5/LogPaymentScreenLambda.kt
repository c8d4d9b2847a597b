/*
 * Suspending scope block whose one step records a screen view of the dashboard payment screen
 * through AnalyticsTracker.
 */
package app.dashboard5

import kotlinx.coroutines.CoroutineScope
import app.analytics4.AnalyticsTracker

class LogPaymentScreenLambda : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsTracker.trackScreenView("Dashboard My Payment Screen")
    }
}
