package app.sync

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

/**
 * If more than 15 seconds have passed since [SessionClock.lastTime],
 * resets [SessionClock.count] and calls [hideLoading].
 */
internal suspend fun sessionTimeoutWatch() {
    val currentTimeMillis = CoreUtils.nowMillis(Unit)
    val count = SessionClock.count
    // With lastTime 1,000 and now 16,000, the gap is exactly 15,000, so nothing resets.
    if (currentTimeMillis - SessionClock.lastTime > 15_000) {
        SessionClock.count = 0
        hideLoading()
    }
}
