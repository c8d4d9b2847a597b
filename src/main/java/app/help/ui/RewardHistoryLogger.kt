/*
 * Reports a screen view for the reward history screen to analytics.
 */
package app.help.ui

import app.analytics4.AnalyticsTracker

object RewardHistoryLogger {
    fun log() {
        AnalyticsTracker.instance.trackScreenView("Reward History Screen")
    }
}
