package app.sync

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

/**
 * If more than 15 seconds have passed since [SessionClock.lastTime],
 * resets [SessionClock.count] and calls [hideLoading].
 */
internal suspend fun sessionTimeoutCheck() {
    val currentTimeMillis = CoreUtils.nowMillis(Unit)
    val count = SessionClock.count
    // The comparison is strict, so exactly 15,000 ms after lastTime leaves count and loading
    // untouched.
    if (currentTimeMillis - SessionClock.lastTime > 15_000) {
        SessionClock.count = 0
        hideLoading()
    }
}
