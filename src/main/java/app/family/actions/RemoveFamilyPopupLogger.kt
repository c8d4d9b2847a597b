package app.family.actions

import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks the remove popup screen view.
 */
class RemoveFamilyPopupLogger {

    /**
     * Each call records one screen view under this fixed name.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        AnalyticsTracker.instance.trackScreenView("IxveZo Remove Popup")
    }
}
