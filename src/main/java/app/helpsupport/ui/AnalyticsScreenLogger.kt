/*
 * Logs the pay bill amount screen view to analytics.
 */
package app.helpsupport.ui

import app.analytics4.AnalyticsTracker

class AnalyticsScreenLogger {
    suspend fun run() {
        AnalyticsTracker.trackScreenView("Pay Bill Amount Screen")
    }
}
