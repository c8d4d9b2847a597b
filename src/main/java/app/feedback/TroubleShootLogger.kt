/*
 * Records a screen view for the troubleshoot feedback screen in analytics.
 */
package app.feedback

import app.analytics4.AnalyticsTracker

class TroubleShootLogger
{
    suspend operator fun invoke()
    {
        AnalyticsTracker.trackScreenView("Trouble Shoot Feedback Screen")
    }
}
