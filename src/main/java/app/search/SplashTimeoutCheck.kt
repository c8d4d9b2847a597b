package app.search

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

internal class SplashTimeoutCheck : suspend () -> Unit {
    override suspend fun invoke() {
        val currentTime2 = CoreUtils.nowMillis(Unit)
        // Hide the loading indicator once 15 seconds have passed since the last request started
        if (currentTime2 - SessionClock.lastStartMillis > 15_000L) {
            // Clears the count that the start-counter recorders increment, rather than
            // decrementing it.
            SessionClock.loadingCount = 0
            hideLoading()
        }
    }
}
