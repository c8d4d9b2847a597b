/*
 * Reports a screen view for the account creation screen to analytics.
 */
package app.ui.composables

import app.analytics4.AnalyticsTracker

class CreateAccountEffect {
    suspend operator fun invoke() {
        AnalyticsTracker.instance.trackScreenView("Create IxroRix Account Screen")
    }
}
