package app.logger

import app.analytics4.AnalyticsTracker

/** The screen log under the name FnfScreens calls (ScreenLogger.instance.log): the analytics screen view. */
class ScreenLogger {
    fun log(screen: String) = AnalyticsTracker.trackScreenView(screen)

    companion object {
        @JvmField
        val instance = ScreenLogger()
    }
}
