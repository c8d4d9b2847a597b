/*
 * Reports a My Orders Screen view through AnalyticsTracker's shared instance.
 */
package app.tracking.ui

import app.analytics4.AnalyticsTracker

class MyOrdersScreenLogger {
    suspend operator fun invoke() {
        AnalyticsTracker.instance.trackScreenView("My Orders Screen")
    }
}
