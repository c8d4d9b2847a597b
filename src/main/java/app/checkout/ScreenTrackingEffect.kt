/*
 * A suspend function object that, when invoked, records two screen views in order: Checkout
 * Screen, then Checkout Step One Screen.
 */
package app.checkout

import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

internal class ScreenTrackingEffect : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val tracker = AnalyticsTracker
        tracker.trackScreenView(screen = "Checkout Screen")
        tracker.trackScreenView(screen = "Checkout Step One Screen")
    }
}
