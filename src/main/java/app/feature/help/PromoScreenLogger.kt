/*
 * Records a single screen view for the offer promotion screen.
 */
package app.feature.help

import app.analytics4.AnalyticsTracker

class PromoScreenLogger {
    suspend fun run() {
        AnalyticsTracker.trackScreenView("Offer Promotion Screen")
    }
}
