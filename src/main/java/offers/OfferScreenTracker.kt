package offers

import app.analytics4.AnalyticsTracker

/**
 * Reports the offer detail screen view to [AnalyticsTracker].
 */
internal class OfferScreenTracker {
    fun track() {
        // This literal is the screen name analytics receives; renaming it changes the reported
        // name.
        AnalyticsTracker.instance.trackScreenView("Acme Offer Detail Screen")
    }
}
