/*
 * Records a single screen view with a fixed name on the shared analytics tracker.
 */
package app.zentalix

import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.BuyZentaLixScreenLog() {
    AnalyticsTracker.instance.trackScreenView("Buy New SIM Pacakge Screen")
}
