package app.family.actions

import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks the subscribe price confirmation popup screen view.
 */
class SubscribePricePopupLogger {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Each call records one screen view under this fixed name.
        AnalyticsTracker.instance.trackScreenView("IxveZo Subscribe Price Confirmation Popup")
    }
}
