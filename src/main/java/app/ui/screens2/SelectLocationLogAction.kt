/*
 * Suspend action that records a "Select Location Screen" view with the shared AnalyticsTracker.
 */
package app.ui.screens2

import app.analytics4.AnalyticsTracker

class SelectLocationLogAction : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        AnalyticsTracker.instance.trackScreenView("Select Location Screen")
    }
}
