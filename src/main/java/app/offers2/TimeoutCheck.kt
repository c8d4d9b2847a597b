/*
 * Clears the pending counter and hides loading once a request has been idle for too long.
 */
package app.offers2

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

class TimeoutCheck {

    suspend operator fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        val counter = SessionClock.counter
        // With the last stamp at 1000, a check at 16001 gives 15001 and resets; a check at exactly
        // 16000 does not.
        if (now - SessionClock.lastTimestamp > 15000L) {
            SessionClock.counter = 0
            hideLoading()
        }
    }
}
