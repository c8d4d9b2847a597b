/*
 * Suspending action that records a screen view for the exclusive offer screen through the shared
 * AnalyticsTracker instance.
 */
package app.cylebex

import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

class OfferScreenLogAction : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { AnalyticsTracker.instance.trackScreenView(screen = "Exclusive Offer  Screen") }
}
