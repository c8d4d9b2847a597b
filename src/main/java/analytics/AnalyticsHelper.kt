package analytics

import app.analytics4.AnalyticsTracker

/** The screen-view record (AnalyticsTracker) under the name the loyalty screens call. */
object AnalyticsHelper {
    fun logScreenView(screen: String) = AnalyticsTracker.instance.trackScreenView(screen)
}
