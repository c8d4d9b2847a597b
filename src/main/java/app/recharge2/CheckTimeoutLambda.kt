/*
 * Zeroes SessionClock.remaining and hides loading once more than 15000 ms have passed since
 * lastActivity; exactly 15000 ms does not trigger it.
 */
package app.recharge2

import app.analytics4.SessionClock
import ui2.hideLoading
import app.util3.CoreUtils

class CheckTimeoutLambda {
    suspend operator fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        val currentTimeoutRemaining = SessionClock.remaining
        if (now - SessionClock.lastActivity > 15000L) {
            SessionClock.remaining = 0
            hideLoading()
        }
    }
}
