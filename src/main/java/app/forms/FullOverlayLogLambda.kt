/*
 * Suspend block that ignores its coroutine scope and logs a full-overlay screen view to analytics.
 */
package app.forms

import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

internal class FullOverlayLogLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsTracker.instance.trackScreenView("Fulloverlay Screen")
    }
}
