/*
 * Resets the shared analytics count and hides loading once more than 15 seconds have passed since
 * the last stored timestamp.
 */
package app.sync

import app.analytics4.AnalyticsState
import app.util3.nowMillis
import ui2.hideLoading

internal class CheckIdleTimeout {
    suspend operator fun invoke(): Unit {
        val currentTime = nowMillis(Unit)
        val idleDuration = currentTime - AnalyticsState.timestamp
        if (idleDuration > 15000L) {
            AnalyticsState.count = 0
            hideLoading()
        }
    }
}
