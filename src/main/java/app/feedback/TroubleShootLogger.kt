package app.feedback

import app.logger.AnalyticsLogger

class TroubleShootLogger
{
    suspend operator fun invoke()
    {
        // Only records a screen view; no state is read or changed.
        AnalyticsLogger.trackScreenView("Trouble Shoot Feedback Screen")
    }
}
